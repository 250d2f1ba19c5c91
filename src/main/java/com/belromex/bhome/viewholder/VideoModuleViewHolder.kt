/*
 * Holds three image views of one list item and sets up an embedded BannerViewPager once, in the
 * constructor. storeBanner is found by a property initializer, and bannerViewPager is the same
 * object cast to its BannerBean and BannerCommonViewHolder types. The init block looks up the
 * images, gives the pager a BannerCommonAdapter, sets the indicator, then calls create().
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.indicator.utils.IndicatorUtils

class VideoModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val productPic1: ImageView
    val productPic2: ImageView
    val videoPic: ImageView
    val storeBanner: BannerViewPager<*, *>? = itemView.findViewById(R.id.ivmv_vp_store_pic)
    /**
     * Initialized before init runs, so the adapter below can use it. If the layout has no
     * ivmv_vp_store_pic, casting null to this non-null type throws.
     */
    @Suppress("UNCHECKED_CAST")
    var bannerViewPager: BannerViewPager<BannerBean, BannerCommonViewHolder>? =
        storeBanner as BannerViewPager<BannerBean, BannerCommonViewHolder>

    init {
        productPic1 = itemView.findViewById(R.id.ivmv_iv_product_pic1)
        productPic2 = itemView.findViewById(R.id.ivmv_iv_product_pic2)
        videoPic = itemView.findViewById(R.id.ivmv_iv_video_pic)
        // The star-projected storeBanner only accepts BaseBannerAdapter<Nothing, Nothing>, hence
        // the cast.
        @Suppress("UNCHECKED_CAST")
        storeBanner!!.setAdapter(BannerCommonAdapter(bannerViewPager!!) as BaseBannerAdapter<Nothing, Nothing>)
        storeBanner.setIndicatorSlideMode(1)
        storeBanner.setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
        storeBanner.setIndicatorStyle(4)
        storeBanner.setIndicatorHeight(IndicatorUtils.dp2px(5f))
        storeBanner.setIndicatorSliderColor(
            ContextCompat.getColor(itemView.context, R.color.color7FFFFFFF)
            , ContextCompat.getColor(itemView.context, R.color.colorPrimary))
        // These are two widths, 5 dp and 12 dp; on a density-3.0 screen they become 15 px and 36
        // px.
        storeBanner.setIndicatorSliderWidth(IndicatorUtils.dp2px(5f), IndicatorUtils.dp2px(12f))
        // Called after every setting above is applied.
        storeBanner.create()
    }
}
