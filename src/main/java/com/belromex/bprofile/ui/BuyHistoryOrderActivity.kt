/*
 * Shows a buyer's order history as five tabbed pages, one per order status, with a drop-down
 * search popup that filters them. ARouter injection has to run before the pages are built, because
 * each page is created from the injected type, category and ids. A search writes its dates and
 * chosen id into this activity's public fields and sends one list request through the activity's
 * view model. The pages can read those fields back when that result arrives.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.HistoryOrderAdapter
import com.belromex.bprofile.databinding.ActivityBuyHistoryOrderBinding
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.adapter.TabPageAdapter
import com.belromex.res.ui.SearchOrderPopWidow
import kotlinx.android.synthetic.main.activity_buy_history_order.*

class BuyHistoryOrderActivity : BaseActivity<HistoryOrderVM, ActivityBuyHistoryOrderBinding>() {
    override fun layoutId(): Int = R.layout.activity_buy_history_order

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Fills shopId, userId, category, type and otherId from the intent; initTablayout below
        // relies on them already being set.
        ARouter.getInstance().inject(this)
        //拿到popWindow的高度
        fdm_viewpager.post {
            // Posted so it runs after layout, when the heights are real; read before that they
            // would be 0. The popup takes whatever value this holds when it is first opened.
            popHeight = fdm_viewpager.height+fdm_tab_layout.height+view_stud.height
        }
        initTablayout()
        aho_iv_search.setOnClickListener(View.OnClickListener {
            // The popup is built once, on the first tap; later taps only show or dismiss it.
            if (searchPop == null) {
                val view = LayoutInflater.from(this).inflate(com.belromex.res.R.layout.pop_search_order_layout, null)
                searchPop = SearchOrderPopWidow(this, type, view, popHeight).setOnFilterClickListener(object :SearchOrderPopWidow.OnFilterClickListener{
                    override fun onSearchClick(startDate: String,endDate:String,chooseId:String) {
                        this@BuyHistoryOrderActivity.startDate = startDate
                        this@BuyHistoryOrderActivity.endDate = endDate
                        // type 0 and 2 filter by shop, 1 and 3 by the other party; any other type
                        // leaves both ids unchanged.
                        when(type){
                            0->shopId=chooseId
                            1->otherId=chooseId
                            2->shopId=chooseId
                            3->otherId=chooseId
                        }
                        // The visible page index becomes the status sent to the server, e.g. tab 2
                        // sends "2", matching the index each page was created with.
                        when(fdm_viewpager.currentItem){
                            0->stateId= "0"
                            1->stateId= "1"
                            2->stateId= "2"
                            3->stateId= "3"
                            4->stateId= "4"
                        }
                        // currentPage is never changed in this class, so a search always asks for
                        // page 1.
                        mViewModel.getOrderList(
                            type,
                            shopId,
                            otherId,
                            currentPage,
                            startDate, endDate,stateId)
                    }

                    override fun onClearClick() {

                    }
                })
                searchPop?.showAsDropDown(toolbar)
            } else {
                if (searchPop!!.isShowing()) {
                    searchPop?.dismiss()
                } else {
                    searchPop?.showAsDropDown(toolbar);
                }
            }
        })
    }

    var startDate: String? = null
    var endDate: String?= null
    var stateId:String="0"
    private fun initTablayout() {
        LogUtils.i(type)
        LogUtils.i("${otherId}对方的id")
        LogUtils.i("${MmkvHelper.getInstance().getObject("userId", String::class.java)}自己的id${MmkvHelper.getInstance().getObject("shopId", String::class.java)}店铺的id")
        // Page i is created with index i, 0 to 4, in the same order as the tab titles, so tab 0 is
        // all orders and tabs 1 to 4 are single statuses.
        fdm_viewpager.adapter = TabPageAdapter(
            mutableListOf(
                BuyHistoryFragment.newInstance(0,category, userId,shopId,type,otherId),
                BuyHistoryFragment.newInstance(1,category,userId,shopId,type,otherId),
                BuyHistoryFragment.newInstance(2,category,userId,shopId,type,otherId),
                BuyHistoryFragment.newInstance(3,category,userId,shopId,type,otherId),
                BuyHistoryFragment.newInstance(4,category,userId,shopId,type,otherId)
            ),
            listOf("全部订单", "未完成", "已结单","已作废","已失效"),
            supportFragmentManager
        )
        fdm_tab_layout.setupWithViewPager(fdm_viewpager)
        // With a limit of 5 and only five pages, no page is destroyed when the user switches tabs.
        fdm_viewpager.offscreenPageLimit = 5
    }
    private var adapter: HistoryOrderAdapter? = null
    private var searchPop: SearchOrderPopWidow? = null
    var shopId: String?=null
    var userId:String?=null
    var category:Int=0
    var type:Int=0
    var otherId: String?=""
    var popHeight=0//popwindow显示的高度了
    var currentPage :Int =1//当前的页码
    override fun createObserver() {
        super.createObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only if the popup was opened at least once, since searchPop stays null until then.
        searchPop?.clear()
    }
}
