/*
 * Holds nine child views of one list item: a product image, store, title and kind texts, a tvNew
 * text, a toStoreBtn text, an askPrice text, a vipOnly image and a price text.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class RecProductModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val productPic: ImageView
    val storeName: TextView
    /**
     * tvNew is found in its property initializer instead of in init. Because it is declared above
     * init, it is set first, and all nine lookups finish before the constructor returns.
     */
    val tvNew = itemView.findViewById<TextView>(R.id.tv_new)
    val productTitle: TextView
    val productKind: TextView
    val toStoreBtn: TextView
    val askPrice: TextView
    val vipOnly: ImageView
    val price: TextView

    init {
        productPic = itemView.findViewById(R.id.irpv_iv_product_pic)
        storeName = itemView.findViewById(R.id.irpv_txt_store_name)
        productTitle = itemView.findViewById(R.id.irpv_txt_product_title)
        productKind = itemView.findViewById(R.id.irpv_txt_product_kind)
        toStoreBtn = itemView.findViewById(R.id.irpv_txt_to_store)
        askPrice = itemView.findViewById(R.id.irpv_txt_ask_price)
        vipOnly = itemView.findViewById(R.id.irpv_iv_vip_only)
        price = itemView.findViewById(R.id.tv_price)
    }
}
