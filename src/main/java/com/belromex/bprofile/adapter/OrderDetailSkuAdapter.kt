/*
 * Shows one SKU line of an order, with its colour and size names in a single label and its
 * quantity.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.Model

class OrderDetailSkuAdapter(data: MutableList<Model>) : BaseQuickAdapter<Model, BaseViewHolder>(R.layout.item_order_detail_sku, data) {
    override fun convert(holder: BaseViewHolder, item: Model) {
        holder.itemView.findViewById<TextView>(R.id.tv_color).text = "颜色:${item.colorName} 尺码:${item.sizeName}"

        // The count gets an "x" prefix, so saleNum 2 shows "x2".
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "x${item.saleNum}"
    }
}
