/*
 * Binds HistoryOrderInfo records to order cards inside a vlayout DelegateAdapter section, which is
 * laid out by the LayoutHelper passed to the constructor. Callers fill it with setData or addData,
 * and only addData calls notifyDataSetChanged. Each bind sets the store header, a status label
 * from orderState, a bottom action bar whose buttons depend on that state, and up to two rounded
 * product thumbnails. Images are loaded with Glide against the application context.
 */
package com.belromex.bprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.bprofile.viewholder.OrderViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class OrderAdapter(private val helper: LayoutHelper) : DelegateAdapter.Adapter<OrderViewHolder>() {

    /**
     * setData replaces this by reference, so the adapter then shares the caller's list, and
     * addData appends into whichever list is current.
     */
    private var list: MutableList<HistoryOrderInfo> = mutableListOf()
    /**
     * This is null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_buy_order_view, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        with(list[position]) {
            // The listener receives the position captured when this holder was bound.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(it, position)
            }
            Glide.with(appContext).load(shopHeadImg).circleCrop().into(holder.ivStore)
            holder.tvStore.text = shopName
            // State 3 and any code not listed here, such as 8, leave the label empty.
            holder.tvState.text = when (orderState) {
                1 -> "待确认"
                2 -> "待付款"
                3 -> ""
                4 -> "待发货"
                5 -> "部分发货"
                6 -> "已发货"
                7 -> "已签收"
                9 -> "已作废"
                10 -> "已失效"
                else -> ""
            }
            // Holders are recycled, so each branch sets visibility itself. State 4 shows only
            // tv_logistics, states 5 and 6 show only tv_history, and any other state hides the
            // whole ll_bottom bar.
            when (orderState) {
                4 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_history).gone()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).visible()
                }
                5 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
                }
                6 -> {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
                }
                else -> {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).gone()
                }
            }
            holder.tvAddress.text = shopFloor
            holder.tvTime.text = orderDate
            holder.tvPrice.text = realPrice
            holder.tvCount.text = "共" + totalNum + "件"
            // Both thumbnails are hidden first, so a recycled holder does not keep images from a
            // previous order. The branches below show again only the views they load.
            holder.iv1.gone()
            holder.iv2.gone()
            if (imgList.isNotEmpty()) {
                // Only lists of exactly one or two images are displayed. Size 1 fills iv1, size 2
                // fills iv1 and iv2, and three or more images match no branch, so both views stay
                // hidden.
                when (imgList.size) {
                    1 -> {
                        Glide.with(appContext)
                            .load(imgList[0].showImg)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornersTransformation(
                                        appContext.dp2px(5), 0
                                    )
                                )
                            )
                            .into(holder.iv1)
                        holder.iv1.visible()
                    }
                    2 -> {
                        Glide.with(appContext)
                            .load(imgList[0].showImg)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornersTransformation(
                                        appContext.dp2px(5), 0
                                    )
                                )
                            )
                            .into(holder.iv1)
                        Glide.with(appContext)
                            .load(imgList[1].showImg)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornersTransformation(
                                        appContext.dp2px(5), 0
                                    )
                                )
                            )
                            .into(holder.iv2)
                        holder.iv1.visible()
                        holder.iv2.visible()
                    }
                }
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * DelegateAdapter asks each sub-adapter for its LayoutHelper, and this one returns the
     * constructor's helper unchanged.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }


    /**
     * The list is swapped without any notify call, so the views change only when a refresh is
     * triggered elsewhere.
     */
    fun setData(list: MutableList<HistoryOrderInfo>) {
        this.list = list
    }

    /**
     * This returns the live list, not a copy.
     */
    fun getData() = list

    /**
     * New orders are appended to the current list, which after setData is the caller's own list,
     * and then every item is redrawn.
     */
    fun addData(order: MutableList<HistoryOrderInfo>) {
        list.addAll(order)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
