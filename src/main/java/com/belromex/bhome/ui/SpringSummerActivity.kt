/*
 * Shows a paged product list below two auto-scrolling store strips, with data supplied by
 * BuyerHomeMainVM. initView reads the cached user type and member info, requests page 1, and wires
 * up pull-to-refresh and load-more. The first observer handles each page result: it rebuilds both
 * strips, then either replaces or appends the bottom list depending on isRefresh. Tapping a
 * product, or its ask-price button, can request a store customer-service id. The second observer
 * turns that id into a chat route, filled from the productInfo saved by the tap.
 */
package com.belromex.bhome.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.base.appContext
import com.belromex.base.ext.parseState
import com.belromex.bhome.R
import com.belromex.bhome.adapter.AreaProductAdapter
import com.belromex.bhome.adapter.AutoPollAdapter
import com.belromex.bhome.bean.StoreBean
import com.belromex.bhome.vm.BuyerHomeMainVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.widget.AutoPollRecyclerView

class SpringSummerActivity : BaseVmActivity<BuyerHomeMainVM>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Product from the last ask-price tap. The customer-service observer reads its product_id and
     * shop_id for the chat route.
     */
    private var productInfo: ProductInfo? = null
    private var userInfo: MemberInfo? = null
    /**
     * Read from cache once, in initView. When it equals "1", neither click handler requests a
     * customer-service id.
     */
    private var userType: String? = null
    /**
     * Page sent with each request: reset to 1 by onRefresh and raised by one in onLoadMore.
     */
    var page = 1
    /**
     * Tells the page observer whether part3 replaces the bottom list (true) or is appended to it
     * (false).
     */
    var isRefresh: Boolean = true
    var bottomAdapter: AreaProductAdapter = AreaProductAdapter()
    override fun layoutId(): Int = R.layout.activity_spring_summer


    override fun initView(savedInstanceState: Bundle?) {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }



        // Both cached values are read only here, so later changes to the cache are not seen while
        // this activity lives.
        userType = MmkvHelper.getInstance().getObject<String>(
            "userType",
            String::class.java
        )
        userInfo = MmkvHelper.getInstance().getObject<MemberInfo>(
            "userInfo",
            MemberInfo::class.java
        )
        // isRefresh starts true, so this first response goes through initBottom rather than being
        // appended.
        mViewModel.getSpringSummer(page)



        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener(this)
    }

    /**
     * Runs on every refresh response. setList replaces the adapter's data, and the adapter and
     * both listeners are attached again each time.
     */
    fun initBottom(part3: List<ProductInfo>) {
        bottomAdapter.setList(part3)
        findViewById<RecyclerView>(R.id.rv_bottom).adapter = bottomAdapter
        bottomAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The item is looked up by position in the adapter's current data, so it reflects
                // any rows appended by load-more.
                val area = bottomAdapter.data[position]
                when (view.id) {
                    R.id.irpv_txt_to_store -> {
                        ARouter.getInstance().build("/storeModule/storeMain")
                            .withString("shopId", area.shop_id.toString())
                            .navigation()
                    }
                    R.id.irpv_txt_ask_price -> {
                        // The request is sent only when userType is not "1" and is_cert() returns
                        // 1. A null userInfo fails the check. The product is stored in either
                        // case.
                        if (userType != "1") {
                            if (userInfo?.is_cert() == 1) {
                                mViewModel.getStoreCustomerServiceId(area.shop_id)
                            }
                        }
                        productInfo = area
                    }
                }
            }

        })
        bottomAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val productInfo = bottomAdapter.data[position]
                // An is_show of 0 takes the same ask-price path as the button. Any other value
                // opens product detail, with product_id passed as a string.
                if (productInfo.is_show == 0) {
                    if (userType != "1") {
                        if (userInfo?.is_cert() == 1) {
                            mViewModel.getStoreCustomerServiceId(productInfo.shop_id)
                        }
                    }
                    this@SpringSummerActivity.productInfo = productInfo
                } else {
                    ARouter.getInstance().build("/productDetail/productDetail")
                        .withString(
                            "productId",
                            productInfo.product_id.toString()
                        )
                        .navigation()
                }
            }

        })

    }

    fun initPart1(part1: List<StoreBean>) {
        // Each successful response, load-more included, builds a new AutoPollAdapter and restarts
        // scrolling.
        findViewById<AutoPollRecyclerView>(R.id.rv_top1).adapter = AutoPollAdapter(this, part1)
        findViewById<AutoPollRecyclerView>(R.id.rv_top1).start()
    }

    private fun initPart2(part2: List<StoreBean>) {
        findViewById<AutoPollRecyclerView>(R.id.rv_top2).adapter = AutoPollAdapter(this, part2)
        findViewById<AutoPollRecyclerView>(R.id.rv_top2).start()
    }

    override fun createObserver() {
        mViewModel.springSummerLiveData.observe(this, { resultState ->
            parseState(resultState, { bean ->
                if (bean.part1 != null) {
                    initPart1(bean.part1)
                }
                if (bean.part2 != null) {
                    initPart2(bean.part2)
                }
                if (isRefresh) {
                    if (bean.part3 != null) {
                        initBottom(bean.part3)
                    }
                } else {
                    // For example, after page 2 loads, isRefresh is false, so its part3 rows go
                    // after page 1's rows and the whole list is redrawn.
                    if (bean.part3 != null) {
                        bottomAdapter.addData(bean.part3)
                        bottomAdapter.notifyDataSetChanged()
                    }
                }
                // Both finish calls are made, so whichever gesture started the request is ended.
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }, {
                // A failed load-more asks for the same page again next time.
                if (!isRefresh) page--
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)
            })
        })
        mViewModel.storeCustomerServiceIdLiveData.observe(
            this,
            Observer { resultState ->
                parseState(resultState, { customerServiceId ->
                    val chatInfo = ChatInfo()
                    // The chat target is the returned service id. Product and shop ids come from
                    // productInfo, which the click handler set right after sending the request.
                    chatInfo.id = customerServiceId
                    ARouter.getInstance().build("/IMModule/chatView")
                        .withSerializable("chatInfo", chatInfo)
                        .withInt("productId", productInfo!!.product_id)
                        .withString(
                            "shopId",
                            productInfo!!.shop_id.toString()
                        ).navigation()
                }, {
                    // A failed lookup only shows the error message as a toast; no navigation
                    // happens.
                    ToastUtils.s(appContext, it.errorMsg)
                })

            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // For example, after pages 1 to 3 are loaded, a pull sets page to 1, and its response
        // replaces all three pages with page 1 items.
        page = 1
        isRefresh = true
        mViewModel.getSpringSummer(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; a failure steps it back. Its response is
        // appended because isRefresh is false.
        page++
        isRefresh = false
        mViewModel.getSpringSummer(page)
    }
}
