/*
 * Binds each Pro product to a detail card showing its image, title, number, unit price with a ¥
 * prefix, kind and piece counts, and subtotal. A nested RecyclerView lists the product's modelList
 * through OrderDetailSkuAdapter.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.Pro
import com.belromex.res.utils.setRoundImageUrl

class OrderDetailGoodsAdapter(data: List<Pro>, isFold: Boolean) :
    BaseQuickAdapter<Pro, BaseViewHolder>(R.layout.item_order_detail_goods, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Pro) {

        holder.itemView.findViewById<ImageView>(R.id.iv_goods)
            .setRoundImageUrl(item.productImg, 5)
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.productTitle
        holder.itemView.findViewById<TextView>(R.id.tv_no).text = item.productPsn
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥" + item.sellPrice
        holder.itemView.findViewById<TextView>(R.id.tv_num).text =
            "共" + item.skuNum + "种 " + item.totalNum + "件 小计:"
        holder.itemView.findViewById<TextView>(R.id.tv_total).text = item.totalPrice


        // A new sku adapter over a copy of modelList is created on every bind, so a recycled card
        // never shows the previous product's rows.
        val mSkuAdapter = OrderDetailSkuAdapter(item.modelList.toMutableList())
        holder.itemView.findViewById<RecyclerView>(R.id.rv_sku).adapter = mSkuAdapter

        // Tapping the product image opens the product detail route through ARouter, passing
        // productId as a string extra.
        holder.itemView.findViewById<ImageView>(R.id.iv_goods).setOnClickListener {
            ARouter.getInstance().build("/productDetail/productDetail")
                .withString("productId", item.productId.toString()).navigation()
        }
    }
}
