/*
 * Supplies pages to the zhpan banner view. Every page inflates the same banner item layout
 * whatever its view type. Binding is handed to BannerViewHolder with the page's data, its position
 * and the total page count.
 */
package com.belromex.eorderarea.adapter

import android.view.View

import com.belromex.eorderarea.R
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.viewholder.BannerViewHolder
import com.zhpan.bannerview.BaseBannerAdapter

class BannerAdapter: BaseBannerAdapter<BarnerBean, BannerViewHolder>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.orderarea_barner_item
    }

    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
        return BannerViewHolder(itemView)
    }

    override fun onBind(
        holder: BannerViewHolder,
        data: BarnerBean,
        position: Int,
        pageSize: Int
    ) {
        holder.bindData(data, position, pageSize)
    }

}
