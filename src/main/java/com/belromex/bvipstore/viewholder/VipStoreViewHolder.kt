/*
 * Holds the five child views of one VIP store list row, looked up by id once when RecyclerView
 * creates the holder, so binding code can fill picture, name, address, certificate icon and state
 * text.
 */
package com.belromex.bvipstore.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bvipstore.R

class VipStoreViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    val storePic: ImageView = itemView.findViewById(R.id.ivsv_iv_store_pic)
    val storeName: TextView = itemView.findViewById(R.id.ivsv_txt_store_name)
    val storeAddress: TextView = itemView.findViewById(R.id.ivsv_txt_store_address)
    val storeCert: ImageView = itemView.findViewById(R.id.ivsv_iv_store_cert)
    val storeState: TextView = itemView.findViewById(R.id.ivsv_txt_store_state)
}
