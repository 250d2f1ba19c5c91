/*
 * Caches one product-info row's views for an adapter: picture, title, two labels, store button,
 * store name and a VIP-only container, each found by ID once at construction.
 */
package com.belromex.bprofile.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R

class ProfileProductInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val productPic: ImageView = itemView.findViewById(R.id.iprv_iv_product_pic)
    val productTitle: TextView = itemView.findViewById(R.id.iprv_txt_product_title)
    val productLabel1: TextView = itemView.findViewById(R.id.iprv_txt_label_1)
    val productLabel2: TextView = itemView.findViewById(R.id.iprv_txt_label_2)
    val toStoreBtn: TextView = itemView.findViewById(R.id.iprv_txt_to_store)
    val storeName: TextView = itemView.findViewById(R.id.iprv_txt_store_name)
    /**
     * This is a FrameLayout, so showing or hiding it affects its whole subtree at once.
     */
    val vipOnlyView: FrameLayout = itemView.findViewById(R.id.iprv_fl_vip_only)
}
