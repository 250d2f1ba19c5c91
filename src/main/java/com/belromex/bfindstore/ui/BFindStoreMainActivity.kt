/*
 * Hosts the store-finder screen: a banner, a search bar with a scrolling row of suggested
 * keywords, and a store-list fragment found by router path. initView builds the banner and the
 * fragment and asks the view model for keywords with type 1. The observers fill the banner and the
 * marquee. Tapping the search bar or a marquee entry opens the search screen for a result. The
 * keyword that comes back updates the bar and is passed on to the fragment.
 */
package com.belromex.bfindstore.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.gongwen.marqueen.util.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.visible
import com.belromex.bfindstore.R
import com.belromex.bfindstore.databinding.ActivityBFindStoreMainBinding
import com.belromex.bfindstore.vm.BFindStoreMainVM
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.adapter.SearchTextAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.utils.IndicatorUtils
import kotlinx.android.synthetic.main.activity_b_find_store_main.*

class BFindStoreMainActivity : BaseActivity<BFindStoreMainVM, ActivityBFindStoreMainBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_b_find_store_main
    }

    // Everything set up here must exist before the observers or onActivityResult use it. That
    // includes the banner pager and the fragment field.
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
            init()
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The fragment is kept in a field so search results can be handed on to it later.
        fragment = ARouter.getInstance().build("/bFindStore/findFragmentStore").navigation() as Fragment
        supportFragmentManager.beginTransaction().replace(R.id.abfsm_fragment_container, fragment).commit()
        initBanner()

        // The keyword list comes back through getkeyLiveData and becomes the marquee.
        mViewModel.getRollKey(1)

    }


    private lateinit var mViewPager: BannerViewPager<BannerBean, BannerCommonViewHolder>
    private lateinit var fragment: Fragment
    private lateinit var marqueeFactory: MarqueeFactory<LinearLayout, SearchTextBean>
    // Marks results coming back from the search screen. Both search entry points use it.
    private val REQUEST_SEARCH_STORE = 2000
    // Holds the last keyword the search screen returned. It starts empty, so the first search
    // opens blank.
    var keyword = ""
    // Replaces the static search text with a flipping list of keywords. A new factory is built on
    // each call, so each new list replaces the old one.
    fun initMarqueeView(list: List<SearchTextBean>) {
        abfsm_txt_search_text.gone()
        marqueeFactory = SearchTextAdapter(this)
        marqueeFactory.setData(list)
        // Sets the enter and exit animations used each time the view flips to the next keyword.
        tv_marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)
        (tv_marqueeView as MarqueeView<LinearLayout, SearchTextBean>).setMarqueeFactory(marqueeFactory)
        // The second listener argument is the row's SearchTextBean; its keyName opens the
        // search already filled in.
        (tv_marqueeView as MarqueeView<LinearLayout, SearchTextBean>).setOnItemClickListener(OnItemClickListener { _, data, _ ->
            ARouter.getInstance().build("/searchModule/searchMain")
                .withInt("searchType", 1)
                .withString("keyword", data.keyName)
                .navigation(this, REQUEST_SEARCH_STORE)
        })
        // Flipping starts only after the factory and click listener are set.
        tv_marqueeView.startFlipping()
    }

    private fun initBanner() {
        // This must run before banner data arrives, because the observer calls refreshData on this
        // lateinit field.
        mViewPager = findViewById(R.id.abfsm_banner)
        mViewPager.run {
            setAdapter(BannerCommonAdapter(mViewPager))
            setIndicatorSlideMode(1)
            setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
            setIndicatorStyle(4)
            setIndicatorHeight(IndicatorUtils.dp2px(5f))
            // The first colour applies to unselected indicator slots and the second to the current
            // one. The widths below follow the same order: 5dp and 12dp.
            setIndicatorSliderColor(
                ContextCompat.getColor(this@BFindStoreMainActivity, R.color.color7FFFFFFF),
                ContextCompat.getColor(this@BFindStoreMainActivity, R.color.colorPrimary)
            )
            setIndicatorSliderWidth(IndicatorUtils.dp2px(5f), IndicatorUtils.dp2px(12f))
            // create is called last so the pager is built with all the settings above.
            create()
        }

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            getBannerLiveData.observe(this@BFindStoreMainActivity, Observer {
                // parseState calls the lambda only with successful data, so failed loads leave the
                // banner as it was.
                parseState(it, {
                    mViewPager.refreshData(it)
                })
            })
            getkeyLiveData.observe(this@BFindStoreMainActivity, Observer {
                parseState(it, {
                    initMarqueeView(it)
                })
            })
        }
    }


    // The View parameter lets a layout onClick attribute call this. The current keyword is passed
    // so the search screen opens already filled in.
    fun toSearch(view: View) {
        ARouter.getInstance().build("/searchModule/searchMain")
            .withInt("searchType", 1)
            .withString("keyword", keyword)
            .navigation(this, REQUEST_SEARCH_STORE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled, so a cancelled search leaves the bar as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SEARCH_STORE -> {
                    data?.run {
                        // A missing extra counts as an empty keyword.
                        keyword = getStringExtra("keyword") ?: ""
                        // An empty keyword restores the placeholder and brings the marquee back.
                        // Any other keyword is shown as fixed text instead.
                        if (keyword.isEmpty()) {
                            abfsm_txt_search_text.text = "搜索"
                            abfsm_txt_search_text.setTextColor(ContextCompat.getColor(this@BFindStoreMainActivity, R.color.color999999))
                            tv_marqueeView.visible()
                            abfsm_txt_search_text.gone()
                        } else {
                            abfsm_txt_search_text.text = keyword
                            abfsm_txt_search_text.setTextColor(ContextCompat.getColor(this@BFindStoreMainActivity, R.color.textColorPrimary))
                            tv_marqueeView.gone()
                            abfsm_txt_search_text.visible()
                        }
                        // The fragment's onActivityResult is called directly, with the same code
                        // and Intent, so it can act on the new keyword.
                        fragment.onActivityResult(requestCode, resultCode, this)
                    }
                }
                else -> {
                }
            }
        }
    }
}
