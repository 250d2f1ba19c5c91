package com.belromex.neworder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bprofile.R
import com.belromex.bprofile.ui.BuyHistoryFragment
import com.belromex.bprofile.ui.BuyHistoryOrderActivity
import com.belromex.neworder.ui.OrderItemChildClickListener
import com.belromex.res.ui.PublicDialogFragment
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderItemChildClickListenerTest {

    /**
     * Runs before each test, so every test starts with fresh seed data and member 1001 stored as
     * logged in.
     */
    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    @Test
    fun logisticsRemindsConfirmsOrOpensTheNoteAndHistoryOpensTheShipments() {
        val intent = Intent().putExtra("userId", "1001").putExtra("orderType", 0)
        val activity = Robolectric.buildActivity(BuyHistoryOrderActivity::class.java, intent).setup().get()
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds page 0 of fdm_viewpager. The cast fails if that page is not a BuyHistoryFragment.
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0") as BuyHistoryFragment
        val orders = tab.requireView().findViewById<RecyclerView>(R.id.rv_history)
        // The list loads on a background thread. waitUntil runs the main looper until the seed's
        // three orders are listed, or fails after 5 s.
        AppTest.waitUntil { orders.adapter?.itemCount == 3 }
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        val adapter = tab.orderAdapter!!
        val listener = OrderItemChildClickListener(tab)
        // The listener gets only the adapter, a view and a position, so a bare View carrying just
        // the clicked id is enough. indexOfFirst gives -1 when no row has the order id.
        fun click(id: Int, orderId: Int) =
            listener.onItemChildClick(adapter, View(activity).apply { this.id = id }, adapter.data.indexOfFirst { it.orderId == orderId })
        // Marks both paths as routes of the larger program, so navigating to them ends as a
        // started intent whose path is read from TestRoutes.PATH.
        TestRoutes.outside("/sLogisticsServerMain/logisticsServerMain/invoice", "/orderModule/shipList")

        // state 1: the shop is reminded
        click(R.id.tv_logistics, 9005)
        // The reminder is acknowledged by a toast only after the request returns, so the test
        // polls the latest toast text.
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "已提醒商家发货" }
        assertNotNull(StubServer.find("order_prompts", "order_id", "9005"))
        // no confirmation needed: the delivery note at once
        click(R.id.tv_logistics, 9006)
        AppTest.nextRoute().let {
            assertEquals("/sLogisticsServerMain/logisticsServerMain/invoice", it.getStringExtra(TestRoutes.PATH))
            // orderId and orderType are compared as one pair, for example 9006 to 2. A missing
            // extra reads as 0 and fails the check.
            assertEquals(9006 to 2, it.getIntExtra("orderId", 0) to it.getIntExtra("orderType", 0))
        }
        // is_pb: the note once delivery is confirmed
        click(R.id.tv_logistics, 9004)
        // The dialog fragment is added asynchronously, so the test waits until one appears before
        // looking for its button.
        AppTest.waitUntil { activity.supportFragmentManager.fragments.any { it is PublicDialogFragment } }
        // single() fails if more than one PublicDialogFragment is open. No route may start until
        // the right button is pressed.
        activity.supportFragmentManager.fragments.filterIsInstance<PublicDialogFragment>().single()
            .requireView().findViewById<View>(com.belromex.res.R.id.res_tv_dialog_right).performClick()
        assertEquals(9004, AppTest.nextRoute().getIntExtra("orderId", 0))

        click(R.id.tv_history, 9004)
        AppTest.nextRoute().let {
            assertEquals("/orderModule/shipList", it.getStringExtra(TestRoutes.PATH))
            // A missing extra defaults to -1 here, so orderAll must really be sent as 0 rather
            // than merely be absent.
            assertEquals(listOf(9004, 2, 0), listOf("orderId", "orderType", "orderAll").map { k -> it.getIntExtra(k, -1) })
        }
    }
}
