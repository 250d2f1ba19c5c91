/*
 * Top level of a three-tier cart list: shop rows hold a CartGoodsAdapter, which holds
 * CartSkuAdapter, all sharing the same Shop, Pro and Sku objects. Each bind derives the shop
 * checkbox from every SKU under the shop. Product clicks route to the product detail page through
 * ARouter, and shop-name clicks route to the store page. Checkbox clicks mutate the shared flags
 * and post "cartSel".
 */
package com.belromex.modulebliveplayer.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.bean.Shop

import kotlinx.android.synthetic.main.item_car_shop.view.*

import org.greenrobot.eventbus.EventBus

class CartShopAdapter(data: MutableList<Shop>) :
    BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.item_car_shop, data) {

    override fun convert(holder: BaseViewHolder, item: Shop) {
        holder.itemView.tv_shop.text = item.shopName

        val adapter = CartGoodsAdapter(item.proList)
        holder.itemView.rv_goods.adapter = adapter

        //判断该店铺商品是否全选
        var allGoodsSel = true
        // The break leaves only the SKU loop, but the flag never returns to true, so any
        // unselected SKU in any product clears it; a shop with no products stays true.
        for (goods in item.proList) {
            for (sku in goods.skuList) {
                if (!sku.isSel) {
                    allGoodsSel = false
                    break
                }
            }
        }


        // The position is the index within this shop's proList, and productId is sent as a string.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/productDetail/productDetail")
                .withString("productId", item.proList[position].productId.toString())
                .navigation()
        }



        //默认值
        data[holder.layoutPosition].isSel = allGoodsSel
        holder.itemView.iv_sel.isSelected = allGoodsSel

        //全选按钮点击事件 选中店铺下所有的商品和sku
        holder.itemView.iv_sel.setOnClickListener {
            // isSel is the value written during bind. With one unselected SKU it is false, so a
            // click selects every product and SKU in the shop.
            if (item.isSel) {
                data[holder.layoutPosition].proList.forEach {
                    it.isSel = false
                    it.skuList.forEach { sku ->
                        sku.isSel = false
                    }
                }
            } else {
                data[holder.layoutPosition].proList.forEach {
                    it.isSel = true
                    it.skuList.forEach { sku ->
                        sku.isSel = true
                    }
                }
            }
            EventBus.getDefault().post("cartSel")
        }

        //转到店铺详情
        holder.itemView.tv_shop.setOnClickListener {
            // shopId is passed to the store page as a string.
            ARouter.getInstance().build("/storeModule/storeMain")
                .withString("shopId", item.shopId.toString()).navigation()
        }


    }
}
