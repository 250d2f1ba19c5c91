/*
 * Places a single carousel row in a vlayout page, since getItemCount is fixed at 1. The whole
 * BannerBean list goes to a BannerViewPager inside that row, where BannerCommonAdapter draws each
 * item as a page. setData only stores the list; it reaches the pager when the row is bound.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.BannerContentViewHolder
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.utils.IndicatorUtils

class BannerContentAdapter constructor(
    private val helper: LayoutHelper
)  : DelegateAdapter.Adapter<BannerContentViewHolder>(){
    private var list: List<BannerBean?> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_view,parent,false)
        return BannerContentViewHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun onBindViewHolder(holder: BannerContentViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val banner = holder.itemView as BannerViewPager<BannerBean, BannerCommonViewHolder>
        banner.setAdapter(BannerCommonAdapter(banner))
        // 指示器滑动模式 1，样式 4
        banner.setIndicatorSlideMode(1)
        banner.setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
        banner.setIndicatorStyle(4)
        banner.setIndicatorHeight(IndicatorUtils.dp2px(5f))
        banner.setIndicatorSliderColor(
            ContextCompat.getColor(holder.itemView.context, R.color.color7FFFFFFF),
            ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
        )
        banner.setIndicatorSliderWidth(IndicatorUtils.dp2px(5f), IndicatorUtils.dp2px(12f))
        // Called after the adapter and indicator settings so the pager is built with them;
        // refreshData must follow it to load the pages.
        banner.create()
        banner.refreshData(list)
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun setData(list: List<BannerBean?>) {
        this.list = list
    }

    fun getData(): List<BannerBean?> {
        return list
    }
}
