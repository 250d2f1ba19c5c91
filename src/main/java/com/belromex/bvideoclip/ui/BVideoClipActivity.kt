/*
 * Loads product kinds through BVideoClipVM and turns them into a tabbed pager of
 * BVideoClipListFragment pages. initView styles the status bar, wires the toolbar and starts
 * getProductKind. createObserver passes each result state to initVideoClipView, using an empty
 * list on failure.
 */
package com.belromex.bvideoclip.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.bean.ProductKindInfo
import com.belromex.bvideoclip.vm.BVideoClipVM
import com.belromex.res.adapter.TabPageAdapter
import kotlinx.android.synthetic.main.activity_b_videos.*

/**
 * 短视频：固定的关注/精选/上新标签在前，其后是商品种类，每个标签一页短视频列表
 */
class BVideoClipActivity : BaseVmActivity<BVideoClipVM>() {

    override fun layoutId() = R.layout.activity_b_videos

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Only starts the request; the tabs are built when productKindInfoLiveData delivers.
        mViewModel.getProductKind()
    }

    override fun createObserver() {
        // Without the kinds the fixed tabs are shown alone.
        mViewModel.productKindInfoLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { initVideoClipView(it) }, { initVideoClipView(listOf()) })
        })
    }

    private fun initVideoClipView(productKindInfo: List<ProductKindInfo>) {
        // The fixed tabs' ids are type_ids (BVideoClipVM maps these names to type_id), as in the live list.
        val kinds = listOf(
            ProductKindInfo(0, "", "关注"),
            ProductKindInfo(2, "", "精选"),
            ProductKindInfo(3, "", "上新")
        ) + productKindInfo
        // Pages and titles come from the same list, so page i always matches tab i. For example,
        // two kinds give five pages titled 关注, 精选 and 上新, followed by the two class_names.
        abvc_vp_content.adapter = TabPageAdapter(
            kinds.map { BVideoClipListFragment.newInstance(it.class_name, it.class_id) },
            kinds.map { it.class_name },
            supportFragmentManager
        )
        // Runs after the adapter is set, so the TabLayout fills from this pager's pages.
        abvc_tb_content.setupWithViewPager(abvc_vp_content)
    }
}
