/*
 * Runs the buyer's product-finding screen. It reads the category filters from the launching intent
 * into a SearchBean, loads a product-list fragment through a route with those filters, and sets up
 * a banner and a rolling keyword marquee. Data comes back through three LiveData streams on
 * FindProductVm, which createObserver observes. The search page and the scanner both return
 * through onActivityResult: a returned keyword updates the search box and is passed on to the
 * fragment, and a scanned code is sent to the view model to look up a product id. buildSearchBean
 * must run before the fragment is built.
 */
package com.belromex.bfindproduct.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.SearchBean
import com.belromex.bfindproduct.databinding.ActivityBuyerFindProdcutMainBinding
import com.belromex.bfindproduct.vm.FindProductVm
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.adapter.SearchTextAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.yzq.zxinglibrary.android.CaptureActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.utils.IndicatorUtils
import kotlinx.android.synthetic.main.activity_buyer_find_prodcut_main.*

const val REQUEST_SEARCH_PRODUCT = 2000

class BuyerFindProductMainActivity :
    BaseActivity<FindProductVm, ActivityBuyerFindProdcutMainBinding>() {

    private lateinit var mViewPager: BannerViewPager<BannerBean, BannerCommonViewHolder>
    private lateinit var marqueeFactory: MarqueeFactory<LinearLayout, SearchTextBean>

    /**
     * The screen's shared search state: initView fills it from the intent, onActivityResult
     * replaces its keyword, and toSearch reads it back.
     */
    private val searchBean = SearchBean()

    /**
     * Set only in initView; onActivityResult passes search results on to it, so it must be
     * assigned before any result comes back.
     */
    private lateinit var fragment: Fragment


    override fun layoutId(): Int = R.layout.activity_buyer_find_prodcut_main

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorPrimary)
            .fitsSystemWindows(true).init()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        //解析传递过来的搜索条件得到searchBean
        buildSearchBean()


        // The four filter values from the intent travel as route extras, and the keyword always
        // starts empty. The `as Fragment` cast throws if the route does not give back a Fragment.
        fragment = ARouter.getInstance().build("/bFindProduct/findFragmentProduct")
            .withString("classId", searchBean.class_id)
            .withString("materialId", searchBean.material_ids)
            .withString("styleId", searchBean.style_ids)
            .withInt("kindId", searchBean.kind_id)
            .withString("keyword", "")//搜索内容
            .navigation() as Fragment

        supportFragmentManager.beginTransaction()
            .replace(R.id.abfpm_fragment_container, fragment)
            .commit()
        initBanner()

        // The reply comes through getkeyLiveData, whose observer builds the marquee.
        mViewModel.getRollKey(2)//请求滚动关键字列表

        iv_scan.setOnClickListener {
            scan()
        }

    }

    /**
     * 扫码
     */
    fun scan() {
        val intent = Intent(this, CaptureActivity::class.java)
        // 666 is the request code that onActivityResult checks to spot a scan result, so the two
        // values must stay the same.
        startActivityForResult(intent, 666)
    }


    /**
     * 初始化滚动关键字
     */
    fun initMarqueeView(list: MutableList<SearchTextBean>) {
        // Runs every time keyword data arrives. It hides the plain search text so the marquee
        // shows in its place, and it builds a new factory on each call.
        abfpm_txt_search_text.gone()
        marqueeFactory = SearchTextAdapter(this)
        marqueeFactory.setData(list)
        tv_marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)
        @Suppress("UNCHECKED_CAST")
        (tv_marqueeView as MarqueeView<LinearLayout, SearchTextBean>).setMarqueeFactory(marqueeFactory)

        // Uses the same request code as toSearch, so a search started from a marquee item is
        // handled by the same branch of onActivityResult.
        tv_marqueeView.setOnItemClickListener { _, data, _ ->
            //跳往搜索页面
            ARouter.getInstance().build("/searchModule/searchMain")
                .withInt("searchType", 2)
                .withString("keyword", (data as SearchTextBean).keyName)
                .navigation(this, REQUEST_SEARCH_PRODUCT)
        }
        tv_marqueeView.startFlipping()

    }

    //初始化banner
    private fun initBanner() {
        //初始化banner
        mViewPager = findViewById(R.id.abfpm_banner)
        mViewPager.adapter = BannerCommonAdapter(mViewPager)
        mViewPager.setIndicatorSlideMode(1)
            .setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
            .setIndicatorStyle(4)
            .setIndicatorHeight(IndicatorUtils.dp2px(5f))
            .setIndicatorSliderColor(
                ContextCompat.getColor(this, R.color.color7FFFFFFF),
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            .setIndicatorSliderWidth(IndicatorUtils.dp2px(5f), IndicatorUtils.dp2px(12f))
            .create()
    }

    /**
     * 解析数据
     */
    private fun buildSearchBean() {

        searchBean.apply {
            // Missing extras become empty strings and kindId falls back to 0, so the fragment
            // route never gets null filter values.
            class_id = intent.getStringExtra("classId") ?: ""

            material_ids = intent.getStringExtra("materialId") ?: ""
            style_ids = intent.getStringExtra("styleId") ?: ""
            kind_id = intent.getIntExtra("kindId", 0)

        }
    }


    /**
     * parseState gets a success handler for every stream; only the product-id stream also gets a
     * failure handler.
     */
    override fun createObserver() {
        super.createObserver()

        //banner 数据监听
        mViewModel.getBannerLiveData.observe(this, Observer { result ->
            parseState(result, {
                // mViewPager is lateinit, so banner data must only arrive after initBanner has
                // run.
                mViewPager.refreshData(it)
            })

        })

        //滚动关键字数据监听
        mViewModel.getkeyLiveData.observe(this, Observer { result ->
            parseState(result, {
                initMarqueeView(it.toMutableList())
            })
        })

        // On success the value is a product id that opens the detail page; on failure the errorMsg
        // is shown as a toast.
        mViewModel.productIdLiveData.observe(this, Observer { result ->
            parseState(result, {
                ARouter.getInstance().build("/productDetail/productDetail")
                    .withString("productId", it)
                    .navigation()
            }, { ToastUtils.s(this, it.errorMsg) })
        })

    }


    /**
     * 跳转搜索页
     */
    fun toSearch(view: View) {
        // Sends the current keyword so the search page opens with the last query, which is empty
        // until the first search returns.
        ARouter.getInstance().build("/searchModule/searchMain")
            .withInt("searchType", 2)
            .withString("keyword", searchBean.keyword)
            .navigation(this, REQUEST_SEARCH_PRODUCT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so the previous keyword and search box state
        // stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            //处理搜索事件
            if (requestCode == REQUEST_SEARCH_PRODUCT && data != null) {
                searchBean.keyword = data.getStringExtra("keyword") ?: ""

                // An empty keyword resets the box to the grey "搜索" placeholder and shows the
                // marquee again. A non-empty keyword, for example "chair", is shown in the primary
                // text color and the marquee is hidden.
                if (searchBean.keyword.isEmpty()) {
                    abfpm_txt_search_text.text = "搜索"
                    abfpm_txt_search_text.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color999999
                        )
                    )

                    tv_marqueeView.visible()
                    abfpm_txt_search_text.gone()
                } else {
                    abfpm_txt_search_text.text = searchBean.keyword
                    abfpm_txt_search_text.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.textColorPrimary
                        )
                    )
                    tv_marqueeView.gone()
                    abfpm_txt_search_text.visible()
                }

                // Only search results are passed on; the fragment gets the same request code and
                // the intent that carries the keyword.
                fragment.onActivityResult(requestCode, resultCode, data)
            }
            //扫码请求
            if (requestCode == 666 && data != null) {
                val productString = data.getStringExtra("codedContent")
                LogUtils.i("$productString" + "扫描结果")
                // A null or empty scan result is dropped. Otherwise the lookup's answer arrives
                // through productIdLiveData and either opens the product detail page or shows a
                // toast.
                if (!productString.isNullOrEmpty()) {
                    mViewModel.getProductId(productString)
                }
            }
        }
    }

}
