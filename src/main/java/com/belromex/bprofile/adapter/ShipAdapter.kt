/*
 * Binds each ShipBean shipment record to a row showing its date, a nested ShipGoodsAdapter for its
 * goods, and the shipped count and total amount. It shows or hides the confirm, logistics and
 * repeat buttons from the record's state fields. Taps on those buttons and on tv_sale are not
 * handled here; they reach the adapter's child-click listener.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ShipBean

class ShipAdapter(data: MutableList<ShipBean>) :
    BaseQuickAdapter<ShipBean, BaseViewHolder>(R.layout.item_ship, data = data) {
    init {
        // Only these four ids are reported as child clicks, so any other view added to the row
        // needs its own registration here.
        addChildClickViewIds(R.id.tv_sale, R.id.tv_logistics, R.id.tv_confirm, R.id.tv_again)
    }

    override fun convert(holder: BaseViewHolder, item: ShipBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.outDate
        holder.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter =
            ShipGoodsAdapter(item.outList.toMutableList())
        holder.itemView.findViewById<TextView>(R.id.tv_toout).text = item.outNum.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_total).text = "¥" + item.outMoney
        // stateId 0 or 1 shows the confirm button and 2 or 3 hides it. Other values leave it as
        // the reused row last had it.
        when (item.stateId) {
            0,1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_confirm).visible()
            }
            2,3 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_confirm).gone()
            }
        }
        // The logistics button appears only when expNo holds a tracking number; null and empty are
        // treated alike.
        if (item.expNo.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_logistics).visible()
        }
        //saleState:售后状态，0默认，1售后中，2售后完成
        when (item.saleState) {
            // tv_again is visible only when saleState is 2 and isAgain is true; states 0 and 1
            // hide it.
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_sale).text = "售后"
                holder.itemView.findViewById<TextView>(R.id.tv_again).gone()
            }
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_sale).text = "售后中"
                holder.itemView.findViewById<TextView>(R.id.tv_again).gone()
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_sale).text = "售后完成"
                if (item.isAgain) {
                    holder.itemView.findViewById<TextView>(R.id.tv_again).visible()
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_again).gone()
                }
            }
        }
    }
}
