/*
 * Caches one order row's views (store picture, name and address, two order pictures, price, item
 * count, status and date) so an adapter fills them without repeated lookups.
 */
package com.belromex.bprofile.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bprofile.R

/**
 * The lookups run in the constructor, so each view is resolved once per holder rather than once
 * per bind.
 */
class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivStore: ImageView = itemView.findViewById(R.id.ihov_iv_store_pic)
    val tvStore: TextView = itemView.findViewById(R.id.ihov_txt_store_name)
    val tvAddress: TextView = itemView.findViewById(R.id.ihov_iv_store_address)
    val iv1: ImageView = itemView.findViewById(R.id.ihov_iv_order_pic1)
    val iv2: ImageView = itemView.findViewById(R.id.ihov_iv_order_pic2)
    val tvPrice: TextView = itemView.findViewById(R.id.ihov_txt_order_price)
    val tvCount: TextView = itemView.findViewById(R.id.ihov_txt_oreder_item_count)
    val tvState: TextView = itemView.findViewById(R.id.ihov_txt_order_status)
    val tvTime: TextView = itemView.findViewById(R.id.ihov_txt_order_date)
}
