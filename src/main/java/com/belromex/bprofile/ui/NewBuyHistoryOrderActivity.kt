/*
 * Shows the user's buy orders in six tabs, each a NewBuyHistoryFragment built with a state index
 * from 0 to 5 plus the injected category, ids and type. initView injects the ARouter extras before
 * building the fragments, because the fragments copy those values when they are created. A
 * dropdown filter popup is created on the first tap and toggled on later taps. It stores the
 * chosen dates and seller in fields and asks the view model for orders in the current tab's state.
 * onResume posts an "order" event on EventBus, and onDestroy clears the popup.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.HistoryOrderAdapter
import com.belromex.bprofile.databinding.ActivityBuyHistoryOrderBinding
import com.belromex.bprofile.vm.NewHistoryOrderVM
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.adapter.TabPageAdapter
import com.belromex.res.ui.SearchOrderPopWidow
import kotlinx.android.synthetic.main.activity_buy_history_order.*
import org.greenrobot.eventbus.EventBus

class NewBuyHistoryOrderActivity : BaseActivity<NewHistoryOrderVM, ActivityBuyHistoryOrderBinding>() {
    private var adapter: HistoryOrderAdapter?=null
    @JvmField
    var category = 0
    @JvmField
    var userId: String? = null
    /**
     * Order state sent with filter requests, set from the selected tab index ("0" to "5").
     */
    var stateId = "0"
    @JvmField
    var shopId: String? = ""
    @JvmField
    var otherId: String? = ""
    /**
     * Page number passed to getNewUserOrder; nothing here changes it from 1.
     */
    var currentPage = 1
    @JvmField
    var type = 0

    //筛选
    var searchPop: SearchOrderPopWidow?=null
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Height given to the filter popup, measured after layout; it is 0 until the posted
     * measurement runs.
     */
    var popHeight=0
    override fun layoutId(): Int {
        return R.layout.activity_buy_history_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        ano_txt_toolbar_title.text="我的订单"
        // Must run before the fragments are created below, or they would get the field defaults
        // (category 0, empty ids) instead of the intent extras.
        ARouter.getInstance().inject(this)
        // post defers the measurement until the views have been laid out, since reading the
        // heights here would give 0.
        fdm_viewpager.post {
           //获取高度
            popHeight=fdm_viewpager.height+fdm_tab_layout.height+view_stud.height
        }
        LogUtils.i(type)
        LogUtils.i(otherId+"对方的id")
        LogUtils.i(MmkvHelper.getInstance().getObject("userId", String::class.java)+"自己的id"+
                MmkvHelper.getInstance().getObject("shopId", String::class.java)+"店铺的id")
        // Each state index matches the tab's position in tabList, so tab 1 "待付款" shows state 1.
        val allFragment = NewBuyHistoryFragment.newInstance(0, category, userId, shopId,type,otherId)//全部
        val waitPayFragment = NewBuyHistoryFragment.newInstance(1, category, userId, shopId,type,otherId)//待付款
        val waitRateOfFlowFragment = NewBuyHistoryFragment.newInstance(2, category, userId, shopId,type,otherId)//待发货
        val waitReceiveFragment = NewBuyHistoryFragment.newInstance(3, category, userId, shopId,type,otherId)//部分发货
        val finishFragment = NewBuyHistoryFragment.newInstance(4, category, userId, shopId,type,otherId)//已发货
        val completeFragment= NewBuyHistoryFragment.newInstance(5, category, userId, shopId,type,otherId)//已完成
        val fragmentList = mutableListOf(allFragment, waitPayFragment, waitRateOfFlowFragment, waitReceiveFragment,finishFragment,completeFragment)
        val tabList = listOf("全部", "待付款", "待发货", "部分发货", "已发货","已完成")
        fdm_viewpager.adapter = TabPageAdapter(fragmentList, tabList, supportFragmentManager)
        fdm_tab_layout.setupWithViewPager(fdm_viewpager)
        // Keeps the other five pages alive, so switching tabs does not recreate their fragments.
        fdm_viewpager.offscreenPageLimit=5
        //筛选
        aho_iv_search.setOnClickListener {
            // The popup is built once with the type and popHeight current at that tap, and later
            // taps only toggle its visibility.
            if (searchPop==null) {
                searchPop = SearchOrderPopWidow(
                    this,
                    type,
                    LayoutInflater.from(this).inflate(com.belromex.res.R.layout.pop_search_order_layout, null),
                    popHeight
                ).setOnFilterClickListener(object :SearchOrderPopWidow.OnFilterClickListener{
                    override fun onSearchClick(sTime: String, eTime: String, seller: String) {//记录筛选条件并发起订单请求
                        startDate=sTime
                        endDate=eTime
                        // type decides which id the seller filter replaces: 0 and 2 set shopId,
                        // and 1 and 3 set otherId. Any other value leaves both unchanged.
                        when (type) {
                            0 -> {
                                shopId = seller
                            }
                            1 -> {
                                otherId = seller
                            }
                            2 -> {
                                shopId = seller
                            }
                            3 -> {
                                otherId = seller
                            }
                        }
                            // The state of the tab shown, page 0 to 5.
                            when (fdm_viewpager.currentItem) {
                                0 -> stateId = "0"
                                1 -> stateId = "1"
                                2 -> stateId = "2"
                                3 -> stateId = "3"
                                4 -> stateId = "4"
                                5 -> stateId = "5"
                            }
                            // shopId.toString() sends the text "null" when shopId is null. The
                            // otherId set above is not part of this request.
                            mViewModel.getNewUserOrder(
                                shopId.toString(),
                                stateId,
                                currentPage,
                                sTime,
                                eTime
                            )
                    }

                    override fun onClearClick() {
                    }
                })
                searchPop?.showAsDropDown(toolbar)
            }else{
                // A second tap on the filter icon closes an open popup, and a further tap reopens
                // it below the toolbar.
                if (searchPop!!.isShowing){
                    searchPop?.dismiss()
                }else{
                    searchPop?.showAsDropDown(toolbar)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts the plain string "order" to EventBus subscribers each time the screen returns to
        // the foreground.
        EventBus.getDefault().post("order")
    }

    override fun createObserver() {
        super.createObserver()

    }
    /**
     * Accessors for the start and end dates last chosen in the filter popup; both stay null until
     * a search is made.
     */
    fun getStartDate(): String? {
        return startDate
    }

    fun setStartDate(startDate: String?) {
        this.startDate = startDate
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun setEndDate(endDate: String?) {
        this.endDate = endDate
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup exists only if the filter icon was tapped at least once.
        if (null!=searchPop){
            searchPop!!.clear()
        }
    }

}
