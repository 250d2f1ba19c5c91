/*
 * Holds six child views of one list item: a location text, a scan image and four more text views.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val locationName: TextView
    val scan: ImageView
    val findStore: TextView
    val findProduct: TextView
    val vipStore: TextView
    val quickReplenishment: TextView

    /**
     * All six lookups run once in the constructor. RecyclerView then reuses this holder for later
     * binds, so the view tree is not searched again on each bind.
     */
    init {
        locationName = itemView.findViewById(R.id.hhv_txt_location_name)
        scan = itemView.findViewById(R.id.hhv_iv_scan)
        findStore = itemView.findViewById(R.id.hhv_txt_find_store)
        findProduct = itemView.findViewById(R.id.hhv_txt_find_product)
        vipStore = itemView.findViewById(R.id.hhv_txt_vip_store)
        quickReplenishment = itemView.findViewById(R.id.hhv_txt_quick_replenishment)
    }
}
