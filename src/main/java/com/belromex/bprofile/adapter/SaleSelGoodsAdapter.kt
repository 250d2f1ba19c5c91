/*
 * Binds each Out entry to a goods row with its image, title, product number and price. Inside the
 * row it nests a SaleSelSkuAdapter listing the entry's models.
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

class SaleSelGoodsAdapter(data: MutableList<Out>) :
    BaseQuickAdapter<Out, BaseViewHolder>(R.layout.item_sale_goods, data = data) {
    override fun convert(holder: BaseViewHolder, item: Out) {
        holder.itemView.findViewById<ImageView>(R.id.iv_goods)
            .setRoundImageUrl(item.productImg, 5)
        holder.itemView.findViewById<TextView>(R.id.tv_goods).text = item.productTitle
        holder.itemView.findViewById<TextView>(R.id.tv_no).text = item.productPsn
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥"+item.sellPrice
        // A new SaleSelSkuAdapter is built on every bind. toMutableList copies the list but not
        // its ShipModel elements, so counts set in the nested rows land on the objects in
        // item.modelList.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter = SaleSelSkuAdapter(item.modelList.toMutableList())
    }
}
