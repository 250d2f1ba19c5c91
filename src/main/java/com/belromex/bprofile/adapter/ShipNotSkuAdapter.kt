/*
 * Renders one ShipModel per item_ship_sku row for the not-yet-shipped view.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ShipModel

class ShipNotSkuAdapter(data: MutableList<ShipModel>): BaseQuickAdapter<ShipModel, BaseViewHolder>(R.layout.item_ship_sku,data) {

    override fun convert(holder: BaseViewHolder, item: ShipModel) {
        // Color, size and sale quantity are joined into one label ending in the not-shipped
        // caption, while the count itself goes in tv_num from tooutNum.
        holder.itemView.findViewById<TextView>(R.id.tv_sku).text="颜色:"+item.colorName+" 尺码:"+item.sizeName+"  数量:"+item.saleNum+"  未发:"
        holder.itemView.findViewById<TextView>(R.id.tv_num).text="${item.tooutNum}"
    }
}
