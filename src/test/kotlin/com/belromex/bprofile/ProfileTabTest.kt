/*
 * Robolectric tests open the buyer profile tab inside the main activity and check its member
 * counters, its recommendation list and the screen each entry leads to. The stub server is logged
 * in as member 1001. openTab builds the main activity, consumes the intents started at launch and
 * selects the last bottom-navigation item. It then waits until the coupon count is filled, the
 * signal each test uses that profile data has loaded. Later tests first change the stub data or
 * cached state (no cached member, a changed advert, a failing products call) and check that the
 * tab still loads.
 */
package com.belromex.bprofile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bmain.ui.BuyerMainActivity
import com.belromex.bprofile.ui.BuyHistoryOrderActivity
import com.belromex.bprofile.ui.BuyerProfileFragment
import com.belromex.bprofile.ui.BuyerProductOrStoreActivity
import com.belromex.common.utils.MmkvHelper
import com.belromex.modulebliveplayer.ui.CartFragment
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    private fun openTab(): BuyerProfileFragment {
        val activity = Robolectric.buildActivity(BuyerMainActivity::class.java).setup().get()
        // Consumes every activity intent started at launch, such as the permission request, before
        // the tests look at started activities.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the permission request
        val tabs = activity.findViewById<BottomNavigationView>(com.belromex.bmain.R.id.abm_bnv_tabs)
        // The profile tab is the last item in the bottom navigation menu.
        tabs.selectedItemId = tabs.menu.getItem(tabs.menu.size() - 1).itemId
        // single() fails the test unless exactly one profile fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BuyerProfileFragment>().single()
        AppTest.waitUntil { fragment.requireView().findViewById<TextView>(R.id.tv_coupon).text.isNotEmpty() }
        return fragment
    }

    @Test
    fun showsTheMemberCountersAndRecommendations() {
        val view = openTab().requireView()
        assertEquals("小林服饰", view.findViewById<TextView>(R.id.fbpm_txt_name).text.toString())
        assertEquals("20", view.findViewById<TextView>(R.id.fbpm_txt_product_collect_num).text.toString())
        assertEquals("18", view.findViewById<TextView>(R.id.fbpm_txt_store_collect_num).text.toString())
        assertEquals("2", view.findViewById<TextView>(R.id.tv_coupon).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.fbpm_rv_product_list)
        // A first page of 16 recommendations is expected. One more page brings the list to 32 in
        // the last test.
        AppTest.waitUntil { (list.adapter?.itemCount ?: 0) == 16 }
        AppTest.rowOnScreen(list, 1)
    }

    @Test
    fun entriesOpenTheirScreens() {
        val tab = openTab()
        val view = tab.requireView()
        view.findViewById<TextView>(R.id.fbpm_txt_history_order).performClick()
        val history = AppTest.nextRoute()
        assertEquals(BuyHistoryOrderActivity::class.java.name, history.component!!.className)
        // The history screen must receive the member id as a string extra.
        assertEquals("1001", history.getStringExtra("userId"))
        view.findViewById<TextView>(R.id.fbpm_txt_store_collect_num).performClick()
        val collect = AppTest.nextRoute()
        assertEquals(BuyerProductOrStoreActivity::class.java.name, collect.component!!.className)
        // The -1 default makes a missing currentPage extra fail the check instead of matching.
        assertEquals(1, collect.getIntExtra("currentPage", -1))
        TestRoutes.outside("/sLogisticsServerMain/logisticsServerMain/coupon")
        view.findViewById<TextView>(R.id.tv_coupon).performClick()
        assertEquals("/sLogisticsServerMain/logisticsServerMain/coupon", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
        // the cart shows over the main screen, besides its own tab
        view.findViewById<TextView>(R.id.fbpm_txt_live_cart).performClick()
        // The cart must be added to the same fragment manager as the tab, and be resumed and
        // visible, not reached by switching tabs.
        AppTest.waitUntil { tab.parentFragmentManager.fragments.any { it is CartFragment && it.isResumed && it.requireView().isShown } }
    }

    @Test
    fun opensWithNoCachedMember() {
        // With the cached userInfo removed, the tab must still fill the coupon count from the
        // server.
        MmkvHelper.getInstance().putObject("userInfo", null)
        assertEquals("2", openTab().requireView().findViewById<TextView>(R.id.tv_coupon).text.toString())
    }

    @Test
    fun opensWithNoAdvert() {
        // Advert 401's user_type is changed to 2 before the tab opens. The tab must still load
        // once the advert list has answered.
        StubServer.find("profile_adverts", "advert_id", "401")!!.addProperty("user_type", 2)
        val tab = openTab()
        AppTest.waitUntil { tab.mViewModel.adInfoListLiveData.value != null }
        // settle lets the remaining queued work run, so a failure while showing the advert reply
        // happens inside this test.
        AppTest.settle()
    }

    @Test
    fun aFailedPageOfRecommendationsIsAskedForAgain() {
        val view = openTab().requireView()
        val list = view.findViewById<RecyclerView>(R.id.fbpm_rv_product_list)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.fbpm_refresh_layout)
        AppTest.waitUntil { (list.adapter?.itemCount ?: 0) == 16 }
        // While GetMyProducts fails, a load-more must show "网络错误" instead of adding rows.
        AppTest.failing("IProduct/GetMyProducts") {
            AppTest.pull { refresh.autoLoadMore() }
            AppTest.waitUntil { latestToast() == "网络错误" }
        }
        // After the failure, one more load-more must take the list from 16 to 32 items, so the
        // failed page is fetched again.
        AppTest.pull { refresh.autoLoadMore() }
        AppTest.waitUntil { list.adapter!!.itemCount == 32 }
    }
}
