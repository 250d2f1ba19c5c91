/*
 * Shows shipping details for one order as ViewPager pages built from ShipFragment and
 * ShipNotFragment, each created with the intent's orderId. When the "orderAll" extra is 1, the tab
 * row is hidden and only ShipFragment is shown. Otherwise both pages appear with tabs. Every
 * resume posts the string "ship" on EventBus, the same event SaleApplyActivity posts after a
 * submission.
 */
package com.belromex.bprofile.ui.order

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.res.adapter.TabPageAdapter
import kotlinx.android.synthetic.main.activity_ship.*
import org.greenrobot.eventbus.EventBus

class ShipActivity : BaseVmActivity<HistoryOrderVM>() {

    private var orderId = 0

    /**
     * Starts as 1 but is overwritten in initView, falling back to 0 when the extra is missing.
     */
    var orderType = 1
    var isAll = 0

    override fun layoutId(): Int {
        return R.layout.activity_ship
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        orderId = intent.getIntExtra("orderId", 0)
        orderType = intent.getIntExtra("orderType", 0)
        isAll = intent.getIntExtra("orderAll", 0)
        // 1 means a single page; any other value, including a missing extra, shows two tabs.
        if (isAll == 1) {
            ll_tab.gone()
            val mFragments = mutableListOf(
                ShipFragment.newInstance(orderId)
            )
            val mTitles = listOf<String>("已发货")
            viewpager.adapter = TabPageAdapter(mFragments, mTitles, supportFragmentManager)
            // Binds the tab layout to the pager; the tab labels come from mTitles in page order.
            fdm_tab_layout.setupWithViewPager(viewpager)
        } else {
            ll_tab.visible()
            val mFragments = mutableListOf<BaseVmFragment<*>>(
                ShipFragment.newInstance(orderId),
                ShipNotFragment.newInstance(orderId)
            )
            val mTitles = listOf<String>("已发货", "未发货")
            viewpager.adapter = TabPageAdapter(mFragments, mTitles, supportFragmentManager)
            fdm_tab_layout.setupWithViewPager(viewpager)
            // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
            viewpager.offscreenPageLimit = 2
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume as well, and again each time the user comes back, for example
        // after SaleApplyActivity finishes.
        EventBus.getDefault().post("ship")
    }

    override fun createObserver() {

    }

}
