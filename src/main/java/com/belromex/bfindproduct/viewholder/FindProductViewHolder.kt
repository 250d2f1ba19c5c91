/*
 * Holds the views of one product list item, each looked up by id once when the holder is built, so
 * binding code can fill the picture, title, two labels, store name, store button, price and
 * vip-only frame without searching the layout again.
 */
package com.belromex.bfindproduct.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bfindproduct.R

class FindProductViewHolder(itemView: View):BaseViewHolder(itemView) {
    val productPic       :ImageView= itemView.findViewById(R.id.ifpv_iv_product_pic)
    val productTitle     :TextView= itemView.findViewById(R.id.ifpv_txt_product_title)
    val productLabel1    :TextView=itemView.findViewById(R.id.ifpv_txt_label_1)
    val productLabel2    :TextView=itemView.findViewById(R.id.ifpv_txt_label_2)
    val toStoreBtn       :TextView=itemView.findViewById(R.id.ifpv_txt_to_store)
    val storeName        :TextView=itemView.findViewById(R.id.ifpv_txt_store_name)
    val vipOnlyView      :FrameLayout =itemView.findViewById(R.id.ifpv_fl_vip_only)
    var  price           :TextView = itemView.findViewById(R.id.tv_price)
}
