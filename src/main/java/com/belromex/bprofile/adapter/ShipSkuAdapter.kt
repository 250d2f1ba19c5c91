/*
 * Renders one ShipModel per item_ship_sku row for the shipped view, differing from
 * ShipNotSkuAdapter only in caption and count field.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ShipModel

class ShipSkuAdapter(data: MutableList<ShipModel>): BaseQuickAdapter<ShipModel, BaseViewHolder>(R.layout.item_ship_sku,data) {

    override fun convert(holder: BaseViewHolder, item: ShipModel) {
        // The label ends with the shipped caption, and tv_num then takes outNum, so an outNum of 3
        // shows "3".
        holder.itemView.findViewById<TextView>(R.id.tv_sku).text="颜色:"+item.colorName+" 尺码:"+item.sizeName+"  数量:"+item.saleNum+"  已发:"
        holder.itemView.findViewById<TextView>(R.id.tv_num).text="${item.outNum}"
    }
}
