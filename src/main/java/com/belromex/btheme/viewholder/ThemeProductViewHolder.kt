/*
 * Caches the picture and title views of one product cell, so an adapter can bind them without
 * repeated lookups.
 */
package com.belromex.btheme.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.btheme.R

/**
 * A plain RecyclerView holder, unlike the detail product holder.
 */
class ThemeProductViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    // 商品主图
    val productPic = itemView.findViewById<ImageView>(R.id.itpv_iv_product_pic)

    // 商品标题
    val productTitle = itemView.findViewById<TextView>(R.id.itpv_txt_product_title)
}
