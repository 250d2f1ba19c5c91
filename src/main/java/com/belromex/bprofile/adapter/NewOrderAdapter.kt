/*
 * Binds one history order per row: the shop name, a status label from stateId, a button whose text
 * depends on whether payment is pending, the total money, the item count and a nested list of
 * goods images. Taps on the arrow, the shop name and the button reach the host through child click
 * ids registered in init. Taps on an image in the nested list are handled here and open an order
 * detail screen through ARouter, passing the sale id as orderId. A new NewOrderImgAdapter is
 * created on every bind.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.NewHistoryOrderInfo

class NewOrderAdapter : BaseQuickAdapter<NewHistoryOrderInfo, BaseViewHolder>(R.layout.item_buy_order_new) {

    init {
        addChildClickViewIds(R.id.iv_arrow,R.id.tv_shop,R.id.tv_btn)
    }

    override fun convert(holder: BaseViewHolder, item: NewHistoryOrderInfo) {
        holder.itemView.findViewById<TextView>(R.id.tv_shop).text = "${item.shopName}"
        holder.itemView.findViewById<TextView>(R.id.tv_state).text =
            when (item.stateId) {
                1 -> "待支付"
                2 -> "待发货"
                3 -> "已取消"
                4 -> "退款中"
                5 -> "部分发货"
                6 -> "已发货"
                7 -> "已签收"
                8 -> "已完成"
                9 -> "退款成功"
                10 -> "已失效"
                11 -> "等待卖家送货"
                12 -> "物流驿站已收货"
                else -> ""
            }
        // Only state 1 offers payment; every other state, unknown codes included, shows the
        // view-details text.
        if(item.stateId==1){
            holder.itemView.findViewById<TextView>(R.id.tv_btn).text = "去支付"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_btn).text = "查看详情"
        }
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = item.totalMoney
        holder.itemView.findViewById<TextView>(R.id.tv_count).text = "共${item.totalNum}件"
        if( item.imgList.isNullOrEmpty().not()){
            val adapter = NewOrderImgAdapter(item.imgList)
            holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter = adapter
            // Unpaid (1) and cancelled (3) orders open the pay detail route and every other state
            // opens the plain detail route. For example, a shipped order with saleId 42 navigates
            // to the detail path with orderId "42".
            adapter.setOnItemClickListener { adapter, view, position ->
                if(item.stateId==1 || item.stateId==3){
                    ARouter.getInstance().build("/bProfile/order/detailpay")
                        .withString("orderId",item.saleId.toString())
                        .navigation()
                }else{
                    ARouter.getInstance().build("/bProfile/order/detail")
                        .withString("orderId",item.saleId.toString())
                        .navigation()
                }
            }
        }else{
            // Clearing the adapter keeps a recycled row from showing the previous order's goods
            // when this order has no images.
            holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter = null
        }
        // Only an exact match on this one shop name hides the arrow; any other name, including one
        // that differs only in spacing, shows it.
        if(item.shopName=="衣酱乎"){
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).gone()
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visible()
        }


    }
}
