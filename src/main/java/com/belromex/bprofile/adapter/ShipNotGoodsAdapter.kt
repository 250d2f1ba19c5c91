/*
 * Binds rows exactly as ShipGoodsAdapter does, on the same item_ship_goods layout. The only
 * difference is that model lines go to ShipNotSkuAdapter, which shows the count still to ship.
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

class ShipNotGoodsAdapter(data: MutableList<Out>): BaseQuickAdapter<Out, BaseViewHolder>(R.layout.item_ship_goods,data) {

    override fun convert(holder: BaseViewHolder, item: Out) {
        holder.itemView.findViewById<ImageView>(R.id.iv_goods).setRoundImageUrl(item.productImg,5)
        holder.itemView.findViewById<TextView>(R.id.tv_goods).text=item.productTitle
        holder.itemView.findViewById<TextView>(R.id.tv_no).text=item.productPsn
        // sellPrice is appended without formatting, so 12.5 shows as ¥12.5.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text="¥"+item.sellPrice
        // A new adapter over a copied modelList is set per bind, replacing whatever a recycled row
        // held.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter= ShipNotSkuAdapter(item.modelList.toMutableList())
    }
}
