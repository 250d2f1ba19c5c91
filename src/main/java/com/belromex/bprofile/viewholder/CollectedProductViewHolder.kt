/*
 * Caches one collected-product row's image and checkbox views, each found by ID once at
 * construction so binding code can reuse them without searching again.
 */
package com.belromex.bprofile.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R

class CollectedProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val productPic: ImageView = itemView.findViewById(R.id.ippv_iv_product_pic)
    val productState: ImageView = itemView.findViewById(R.id.ippv_product_state)
    val productCb: CheckBox = itemView.findViewById(R.id.ippv_cb_select)
}
