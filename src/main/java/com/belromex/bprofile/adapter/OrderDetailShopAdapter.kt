/*
 * Shows each shop in an order's detail as a row with its name, floor, a nested goods list and a
 * "¥" total. Tapping the name, the floor or the shop area opens the store page through ARouter,
 * passing shopId as a string. isFol is handed to a fresh OrderDetailGoodsAdapter each time a row
 * binds. To change it, call setFold, which rebinds every row.
 */
package com.belromex.bprofile.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.Shop

class OrderDetailShopAdapter(data: MutableList<Shop>) : BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.item_order_detail_shop, data) {

    var isFol:Boolean =false

    override fun convert(holder: BaseViewHolder, item: Shop) {
        holder.itemView.findViewById<TextView>(R.id.tv_shop).text = item.shopName
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.shopFloor
        // The nested adapter takes isFol's value at bind time, so assigning isFol directly leaves
        // already bound rows showing the old state until they rebind.
        val adapter = OrderDetailGoodsAdapter(item.proList,isFol)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter = adapter
        holder.itemView.findViewById<TextView>(R.id.tv_total).text = "¥${item.totalPrice}"
        holder.itemView.findViewById<TextView>(R.id.tv_shop).setOnClickListener {
            ARouter.getInstance()
                .build("/storeModule/storeMain")
                .withString("shopId", item.shopId.toString())
                .navigation()
        }
        holder.itemView.findViewById<TextView>(R.id.tv_address).setOnClickListener {
            ARouter.getInstance()
                .build("/storeModule/storeMain")
                .withString("shopId", item.shopId.toString())
                .navigation()
        }

        holder.itemView.findViewById<View>(R.id.view_shop).setOnClickListener {
            ARouter.getInstance()
                .build("/storeModule/storeMain")
                .withString("shopId", item.shopId.toString())
                .navigation()
        }
    }

    /**
     * Redraws all rows so that each nested goods adapter is rebuilt with the new flag.
     */
    fun setFold(b:Boolean){
        isFol = b
        notifyDataSetChanged()
    }
}
