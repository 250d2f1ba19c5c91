/*
 * Shows each ExpShipBean shipment as a logistics card with the carrier name, time and tracking
 * number. Taps on tv_sh and tv_look go to the child click listener. tv_sh is hidden when isrec is
 * true.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ExpShipBean

class PbLogisticsAdapter(data: MutableList<ExpShipBean>) : BaseQuickAdapter<ExpShipBean, BaseViewHolder>(R.layout.item_pb_logistics, data) {
    init {
        // Registers tv_sh and tv_look so that their taps reach the child click listener instead of
        // the item click.
        addChildClickViewIds(R.id.tv_sh,R.id.tv_look)
    }

    override fun convert(holder: BaseViewHolder, item: ExpShipBean) {
        // With more than one shipment, each title gets the row's number, from 1, as a suffix. A
        // lone shipment gets the bare title.
        if (this.data.size >1){
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = "物流信息${holder.adapterPosition + 1}"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = "物流信息"
        }
        // Both branches set visibility because rows are recycled, so a hidden tv_sh does not carry
        // over to a shipment where isrec is false.
        if (item.isrec) {
            holder.itemView.findViewById<TextView>(R.id.tv_sh).gone()
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_sh).visible()
        }
        holder.itemView.findViewById<TextView>(R.id.tv_company).text = item.shipName

        holder.itemView.findViewById<TextView>(R.id.tv_time).text= item.expTime

        holder.itemView.findViewById<TextView>(R.id.tv_no).text = item.expNo

    }
}
