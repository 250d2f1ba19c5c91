/*
 * Keeps one collected-store row's picture, name, address, certificate image, state text and
 * checkbox for a RecyclerView adapter, each looked up by ID once when the holder is built.
 */
package com.belromex.bprofile.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bprofile.R

/**
 * Every field has a non-null type, so a layout lacking any of these IDs throws here.
 */
class CollectedStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val storePic: ImageView = itemView.findViewById(R.id.icssv_iv_store_pic)
    val storeName: TextView = itemView.findViewById(R.id.icssv_txt_store_name)
    val storeAddress: TextView = itemView.findViewById(R.id.icssv_txt_store_address)
    val storeCert: ImageView = itemView.findViewById(R.id.icssv_iv_store_cert)
    val storeState: TextView = itemView.findViewById(R.id.icssv_txt_store_state)
    val storeCb: CheckBox = itemView.findViewById(R.id.icssv_cb_select)
}
