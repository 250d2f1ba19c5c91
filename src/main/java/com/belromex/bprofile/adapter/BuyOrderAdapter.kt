/*
 * Binds purchase-order rows: a circle-cropped shop avatar, the shop name, a status label chosen by
 * orderState, floor, date, price, item count and up to two rounded product thumbnails. orderState
 * also decides whether the bottom bar shows and which of its two buttons are visible. Taps on the
 * shop picture, both thumbnails and both bottom buttons are reported to the host as child clicks.
 * Several views are reset at the start of each bind because holders are recycled between orders.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.invisible
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.HistoryOrderInfo

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BuyOrderAdapter : BaseQuickAdapter<HistoryOrderInfo, BaseViewHolder>(R.layout.item_buy_order_view) {
    init {
        // Registered once at construction, so these five views report taps through the adapter's
        // child click listener instead of only the whole-row click.
        addChildClickViewIds(
            R.id.ihov_iv_store_pic, R.id.ihov_iv_order_pic1, R.id.ihov_iv_order_pic2,
            R.id.tv_logistics,R.id.tv_history
        )
    }
    override fun convert(holder: BaseViewHolder, item: HistoryOrderInfo) {
        // Loads through the application context, so the request is not bound to this row's view
        // lifecycle.
        Glide.with(appContext)
                .load(item.shopHeadImg)
                .circleCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.ihov_iv_store_pic))
        holder.itemView.findViewById<TextView>(R.id.ihov_txt_store_name).text = "${item.shopName}"
        // States 3 and 8, and any value not listed, get an empty label.
        holder.itemView.findViewById<TextView>(R.id.ihov_txt_order_status).text = when (item.orderState) {
            1 -> "待确认"
            2 -> "待付款"
            3 -> ""
            4 -> "待发货"
            5 -> "部分发货"
            6 -> "已发货"
            7 -> "已签收"
            9 -> "已作废"
            10 -> "已失效"
            11 -> "等待卖家发货"
            else -> ""
        }
        // Only states 4, 5 and 6 show the bottom bar. States 5 and 6 show the history button and
        // hide the logistics one, while state 4 does the reverse. Every other state hides the
        // whole bar, so its two buttons keep whatever visibility a previous bind left them.
        when (item.orderState) {
            6-> {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
            }
            5-> {
                holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
            }
            4-> {
                holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_history).gone()
                holder.itemView.findViewById<TextView>(R.id.tv_logistics).visible()
            }
            else-> {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).gone()
            }
        }

            holder.itemView.findViewById<TextView>(R.id.ihov_iv_store_address).text = item.shopFloor
        holder.itemView.findViewById<TextView>(R.id.ihov_txt_order_date).text = item.orderDate
        holder.itemView.findViewById<TextView>(R.id.ihov_txt_order_price).text = item.realPrice
        holder.itemView.findViewById<TextView>(R.id.ihov_txt_oreder_item_count).text = "共${item.totalNum}件"
        // Both thumbnails are hidden before anything loads so a recycled holder never shows
        // another order's pictures; pic1 is made invisible and keeps its space, while pic2 is
        // gone.
        holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic1).invisible()
        holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic2).gone()
        if (item.imgList.isNotEmpty()) {
            // Only lists of size 1 or 2 load pictures. For example, two images put imgList[0] into
            // pic1 and imgList[1] into pic2, each with corners rounded to 5 dp, and both views are
            // made visible again.
            when (item.imgList.size) {
                1 -> {
                    Glide.with(appContext)
                            .load(item.imgList[0].showImg)
                            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(appContext.dp2px(5), 0)))
                            .into(holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic1))
                    holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic1).visible()
                }
                2 -> {
                    Glide.with(appContext)
                            .load(item.imgList[0].showImg)
                            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(appContext.dp2px(5), 0)))
                            .into(holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic1))
                    Glide.with(appContext)
                            .load(item.imgList[1].showImg)
                            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(appContext.dp2px(5), 0)))
                            .into(holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic2))
                    holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic1).visible()
                    holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic2).visible()
                }
            }
        }
    }
}
