/*
 * Binds each shipped product (Out) to an item_ship_goods row with its image, title, product number
 * and price. It also fills a nested list of the product's model lines, rendered by ShipSkuAdapter
 * with the shipped count.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.Out
import com.belromex.res.utils.setRoundImageUrl

class ShipGoodsAdapter(data: MutableList<Out>): BaseQuickAdapter<Out, BaseViewHolder>(R.layout.item_ship_goods,data) {

    override fun convert(holder: BaseViewHolder, item: Out) {
        holder.itemView.findViewById<ImageView>(R.id.iv_goods).setRoundImageUrl(item.productImg,5)
        holder.itemView.findViewById<TextView>(R.id.tv_goods).text=item.productTitle
        holder.itemView.findViewById<TextView>(R.id.tv_no).text=item.productPsn
        holder.itemView.findViewById<TextView>(R.id.tv_price).text="¥"+item.sellPrice
        // A fresh ShipSkuAdapter over a copy of modelList is set on every bind, so a recycled row
        // never keeps the previous item's lines.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter= ShipSkuAdapter(item.modelList.toMutableList())
    }
}
