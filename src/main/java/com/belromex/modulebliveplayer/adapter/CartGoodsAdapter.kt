/*
 * Binds each product row of the cart: its title, rounded image, batch-size text, a nested SKU
 * list, and a product checkbox derived from its SKUs. Selection state lives on the shared Sku
 * objects. Clicking the checkbox rewrites those SKU flags and posts "cartSel" on EventBus; it does
 * not refresh rows itself.
 */
package com.belromex.modulebliveplayer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.bean.Pro
import com.belromex.res.utils.setRoundImageUrl

import kotlinx.android.synthetic.main.item_car_goods.view.*

import org.greenrobot.eventbus.EventBus

class CartGoodsAdapter(data: MutableList<Pro>) :
    BaseQuickAdapter<Pro, BaseViewHolder>(R.layout.item_car_goods, data) {

    override fun convert(holder: BaseViewHolder, item: Pro) {
        holder.itemView.tv_title.text = item.productTitle

        holder.itemView.iv_goods.setRoundImageUrl(item.productImg,6)

        // A new CartSkuAdapter is built on every bind and shares the product's skuList, so SKU
        // edits write into the same objects.
        val adapter = CartSkuAdapter(item.skuList, item.productId)
        holder.itemView.rv_sku.adapter = adapter

        // A zero or negative batchNum displays as 1.
        if (item.batchNum <= 0) {
            holder.itemView.tv_num.text = "该商品1件起批"
        } else {
            holder.itemView.tv_num.text = "该商品${item.batchNum}件起批"
        }

        // The product counts as selected only when every SKU is selected; an empty skuList leaves
        // it true.
        var allSel = true
        for (sku in item.skuList) {
            if (!sku.isSel) {
                allSel = false
                break
            }
        }

        // The derived flag is stored on the item so the click handler can branch on it.
        data[holder.layoutPosition].isSel = allSel
        holder.itemView.iv_sel.isSelected = allSel

        holder.itemView.iv_sel.setOnClickListener {
            // For example, with two selected SKUs isSel is true, so one click clears both.
            if (item.isSel) {
                data[holder.layoutPosition].skuList.forEach {
                    it.isSel = false
                }
            } else {
                data[holder.layoutPosition].skuList.forEach {
                    it.isSel = true
                }
            }
            EventBus.getDefault().post("cartSel")
        }

    }
}
