/*
 * Holds the views of one product row in the theme detail list. Each view is looked up by id once,
 * when the holder is built. Binding code can then set the picture, title, two labels, store name,
 * visit button and VIP-only overlay without searching the layout again.
 */
package com.belromex.btheme.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.btheme.R

/**
 * Extends the adapter library's BaseViewHolder, not RecyclerView.ViewHolder, so it fits that
 * library's adapters.
 */
class ThemeDetailProductViewHolder(itemView: View) :
    BaseViewHolder(itemView) {
    // 商品主图
    val productPic = itemView.findViewById<ImageView>(R.id.itdpv_iv_product_pic)

    // 商品标题
    val productTitle = itemView.findViewById<TextView>(R.id.itdpv_txt_product_title)

    /**
     * First of the two text labels shown with the product.
     */
    val productLabel1 = itemView.findViewById<TextView>(R.id.itdpv_txt_label_1)

    val productLabel2 = itemView.findViewById<TextView>(R.id.itdpv_txt_label_2)

    // 去逛逛按钮
    val toStoreBtn = itemView.findViewById<TextView>(R.id.itdpv_txt_to_store)

    // 店铺名
    val storeName = itemView.findViewById<TextView>(R.id.itdpv_txt_store_name)

    // VIP可见
    val vipOnlyView = itemView.findViewById<FrameLayout>(R.id.itdpv_fl_vip_only)
}
