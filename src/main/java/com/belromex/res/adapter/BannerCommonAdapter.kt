/*
 * Supplies the banner's pages: each page inflates res_item_banner_common, and
 * BannerCommonViewHolder fills it from a BannerBean.
 */
package com.belromex.res.adapter

import android.view.View
import com.belromex.res.R
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter

/** The advert pages of a banner: one picture each (res_item_banner_common). */
@Suppress("UNUSED_PARAMETER")
class BannerCommonAdapter(pager: BannerViewPager<BannerBean, BannerCommonViewHolder>) :
    BaseBannerAdapter<BannerBean, BannerCommonViewHolder>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.res_item_banner_common

    override fun createViewHolder(itemView: View, viewType: Int): BannerCommonViewHolder =
        BannerCommonViewHolder(itemView)

    override fun onBind(holder: BannerCommonViewHolder, data: BannerBean, position: Int, pageSize: Int) {
        // Besides the bean, the holder also gets the page's position and the page count.
        holder.bindData(data, position, pageSize)
    }
}
