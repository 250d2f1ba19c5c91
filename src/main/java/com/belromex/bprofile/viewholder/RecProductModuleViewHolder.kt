/*
 * Holds one recommended-product row's views (picture, store name, badge, title, kind, store
 * button, ask-price text, VIP icon and price), each found by ID once when the holder is created.
 */
package com.belromex.bprofile.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bprofile.R

class RecProductModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val productPic: ImageView = itemView.findViewById(R.id.irpv_iv_product_pic)
    val storeName: TextView = itemView.findViewById(R.id.irpv_txt_store_name)
    /**
     * This and price use IDs without the irpv_ prefix; findViewById returns the first match under
     * itemView.
     */
    val tvNew: TextView = itemView.findViewById(R.id.tv_new)
    val productTitle: TextView = itemView.findViewById(R.id.irpv_txt_product_title)
    val productKind: TextView = itemView.findViewById(R.id.irpv_txt_product_kind)
    val toStoreBtn: TextView = itemView.findViewById(R.id.irpv_txt_to_store)
    val askPrice: TextView = itemView.findViewById(R.id.irpv_txt_ask_price)
    val vipOnly: ImageView = itemView.findViewById(R.id.irpv_iv_vip_only)
    val price: TextView = itemView.findViewById(R.id.tv_price)
}
