/*
 * Covers the buyer's order screens for user 1001: the history lists, the live order tabs, the pay
 * page, the order detail, shipments and the after-sale flow. Tests move between screens by taking
 * each captured intent from AppTest.nextRoute and passing it to Robolectric.buildActivity, so each
 * screen opens with the extras its caller sent. Results are checked both in the views and in
 * StubServer tables such as sales, ships and applies. ViewPager tabs are found by the fragment tag
 * android:switcher:<pager id>:<index>, and a PublicDialogFragment is confirmed with its right
 * button.
 */
package com.belromex.bprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bprofile.adapter.BuyOrderAdapter
import com.belromex.bprofile.adapter.NewOrderAdapter
import com.belromex.bprofile.adapter.SaleSelSkuAdapter
import com.belromex.bprofile.ui.BuyHistoryFragment
import com.belromex.bprofile.ui.BuyHistoryOrderActivity
import com.belromex.bprofile.ui.NewBuyHistoryFragment
import com.belromex.bprofile.ui.NewBuyHistoryOrderActivity
import com.belromex.bprofile.ui.OrderDetailActivity
import com.belromex.bprofile.ui.OrderDetailPayActivity
import com.belromex.bprofile.ui.order.SaleAfterActivity
import com.belromex.bprofile.ui.order.SaleAfterApplyActivity
import com.belromex.bprofile.ui.order.SaleApplyActivity
import com.belromex.bprofile.ui.order.ShipActivity
import com.belromex.common.bean.ExpressAddressBean
import com.belromex.res.ui.PublicDialogFragment
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrderTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /**
     * Finds the ships row whose will_id equals the given id, compared as a string.
     */
    private fun ship(will: Int) = StubServer.find("ships", "will_id", will.toString())

    /** The order detail that [route] opens, once loaded. */
    private fun detail(route: Intent): OrderDetailActivity {
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, route).setup().get()
        // myOrderId stays empty until the detail has loaded its order, so callers get a filled
        // screen.
        AppTest.waitUntil { detail.myOrderId.isNotEmpty() }
        return detail
    }

    /**
     * The detail screen's state label as plain text, compared against the state names shown in the
     * lists.
     */
    private fun OrderDetailActivity.state() = findViewById<TextView>(R.id.tv_state).text.toString()

    private fun confirmDialog(activity: FragmentActivity) {
        // The dialog fragment is added asynchronously, so the test waits for it; single() then
        // requires exactly one.
        AppTest.waitUntil { activity.supportFragmentManager.fragments.any { it is PublicDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PublicDialogFragment>().single()
        dialog.requireView().findViewById<View>(com.belromex.res.R.id.res_tv_dialog_right).performClick()
    }

    @Test
    fun historyFoldsUnfoldsAndFiltersByShop() {
        val intent = Intent().putExtra("userId", "1001").putExtra("orderType", 0)
        val activity = Robolectric.buildActivity(BuyHistoryOrderActivity::class.java, intent).setup().get()
        // FragmentPagerAdapter tags each page fragment as android:switcher:<view id>:<position>,
        // and this tag reaches tab 0.
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0")!!
        val orders = tab.requireView().findViewById<RecyclerView>(R.id.rv_history)
        // Folded, the history shows 3 orders, and unfolding shows all 16.
        AppTest.waitUntil { orders.adapter?.itemCount == 3 }
        val last = AppTest.rowOnScreen(orders, 2)
        AppTest.assertOnScreen(last.findViewById(R.id.ihov_txt_order_status), last.findViewById(R.id.ihov_txt_order_price))
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        assertEquals(16, orders.adapter!!.itemCount)
        activity.findViewById<View>(R.id.aho_iv_search).performClick()
        // searchPop is private on this activity, so it is read by reflection; the live-orders
        // screen below exposes it directly.
        val pop = activity.javaClass.getDeclaredField("searchPop").apply { isAccessible = true }.get(activity) as com.belromex.res.ui.SearchOrderPopWidow
        // Shop id 201 filters the list to three orders, all from one shop.
        pop.contentView.findViewById<EditText>(com.belromex.res.R.id.psol_ed_choose_id).setText("201")
        pop.contentView.findViewById<View>(com.belromex.res.R.id.psol_btn_search).performClick()
        AppTest.waitUntil { orders.adapter?.itemCount == 3 }
        val adapter = orders.adapter as BuyOrderAdapter
        assertTrue(adapter.data.all { it.shopName == "衣尚坊" })
        TestRoutes.outside("/orderModule/orderMain")
        // The item click is fired through the adapter's listener, not through a view click.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, orders, 0)
        assertEquals("/orderModule/orderMain", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
    }

    @Test
    fun historyTabsListTheStatesTheirTitlesName() {
        val intent = Intent().putExtra("userId", "1001").putExtra("orderType", 0)
        val activity = Robolectric.buildActivity(BuyHistoryOrderActivity::class.java, intent).setup().get()
        // Switching the pager to position 3 creates that tab's fragment, which lists two orders in
        // the same state.
        activity.findViewById<ViewPager>(R.id.fdm_viewpager).currentItem = 3
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:3")!!
        val orders = tab.requireView().findViewById<RecyclerView>(R.id.rv_history)
        AppTest.waitUntil { orders.adapter?.itemCount == 2 }
        assertEquals(listOf("已作废", "已作废"), (0..1).map { (orders.child(it, R.id.ihov_txt_order_status) as TextView).text.toString() })
    }

    @Test
    fun historyLoadMorePagesTheOrdersWhileUnfoldedThenTheProducts() {
        val intent = Intent().putExtra("userId", "1001").putExtra("orderType", 0)
        val activity = Robolectric.buildActivity(BuyHistoryOrderActivity::class.java, intent).setup().get()
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0") as BuyHistoryFragment
        val orders = tab.requireView().findViewById<RecyclerView>(R.id.rv_history)
        val products = tab.requireView().findViewById<RecyclerView>(R.id.rv_product)
        // The orders and products lists load together: 3 folded orders and 16 products.
        AppTest.waitUntil { orders.adapter?.itemCount == 3 && products.adapter?.itemCount == 16 }
        // unfolded, then refreshed: folded to 3 again, so load-more pages the products
        val smart = tab.requireView().findViewById<SmartRefreshLayout>(R.id.smart)
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        val shown = orders.adapter
        // A refresh replaces the adapter, which the identity check detects, and folds the list
        // back to 3. Load-more then pages the products, so they reach 32 while the orders stay at
        // 3.
        tab.onRefresh(smart)
        AppTest.waitUntil { orders.adapter !== shown && orders.adapter!!.itemCount == 3 }
        tab.onLoadMore(smart)
        AppTest.waitUntil { products.adapter!!.itemCount == 32 }
        assertEquals(3, orders.adapter!!.itemCount)
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        // a failed page says so, and the next load-more asks for it again
        AppTest.allowToast()
        // The toast count is taken before the failing call, so the wait tells the new toast apart
        // from older ones.
        val toasts = ShadowToast.shownToastCount()
        AppTest.failing("IMember/UserOrder") { tab.onLoadMore(smart); AppTest.waitUntil { ShadowToast.shownToastCount() > toasts } }
        tab.onLoadMore(smart)
        // Unfolded, the retry fetches the failed order page and brings the list to 18. The next
        // load-more pages the products again, to 40.
        AppTest.waitUntil { orders.adapter!!.itemCount == 18 }
        tab.onLoadMore(smart)
        AppTest.waitUntil { products.adapter!!.itemCount == 40 }
        assertEquals(18, orders.adapter!!.itemCount)
    }

    @Test
    fun liveOrdersOpenThePayPageOrTheDetail() {
        val activity = liveOrdersScreen()
        // 待付款 lists the order placed as the stand-in started, not the old one that has expired
        val orders = activity.liveOrders(1)
        orders.waitForSales(9401)
        val row = AppTest.rowOnScreen(orders, 0)
        AppTest.assertOnScreen(row.findViewById(R.id.tv_price), row.findViewById(R.id.tv_btn))
        orders.child(0, View.NO_ID).performClick()
        val pay = AppTest.nextRoute()
        // The pay page is opened by its component class and not by a route path, with the order id
        // as a string extra.
        assertEquals(OrderDetailPayActivity::class.java.name, pay.component!!.className)
        assertEquals("9401", pay.getStringExtra("orderId"))
        // the search popup filters the shown tab by shop
        val all = activity.liveOrders(0)
        AppTest.waitUntil { all.adapter?.itemCount == 3 }
        activity.findViewById<View>(R.id.aho_iv_search).performClick()
        val pop = activity.searchPop!!
        pop.contentView.findViewById<EditText>(com.belromex.res.R.id.psol_ed_choose_id).setText("203")
        pop.contentView.findViewById<View>(com.belromex.res.R.id.psol_btn_search).performClick()
        // Shop 203 narrows the all-orders tab to sale 9402 alone.
        AppTest.waitUntil { (all.adapter as NewOrderAdapter).data.map { it.saleId } == listOf(9402) }
    }

    @Test
    fun liveOrderTabsListTheirStatesAndTheCompletedTabFilters() {
        val activity = liveOrdersScreen()
        // 部分发货: its order reads so, in its row and in the detail that the row opens
        val partly = activity.liveOrders(3)
        partly.waitForSales(9403)
        // The partly-shipped state must read the same in the row and in the detail opened by a tap
        // on the row.
        assertEquals("部分发货", (partly.child(0, R.id.tv_state) as TextView).text.toString())
        partly.child(0, View.NO_ID).performClick()
        assertEquals("部分发货", detail(AppTest.nextRoute()).state())
        // 已完成, also in its detail and when the search filters it
        val done = activity.liveOrders(5)
        done.waitForSales(9405)
        assertEquals("已完成", (done.child(0, R.id.tv_state) as TextView).text.toString())
        // In the completed tab it is the row's button, not the row, that opens the detail.
        done.child(0, R.id.tv_btn).performClick()
        assertEquals("已完成", detail(AppTest.nextRoute()).state())
        val shown = done.adapter
        activity.findViewById<View>(R.id.aho_iv_search).performClick()
        // A search with an empty shop box still rebuilds the adapter, and the completed tab keeps
        // only 9405.
        activity.searchPop!!.contentView.findViewById<View>(com.belromex.res.R.id.psol_btn_search).performClick()
        AppTest.waitUntil { done.adapter !== shown }
        assertEquals(listOf(9405), (done.adapter as NewOrderAdapter).data.map { it.saleId })
    }

    @Test
    fun liveOrdersFoldAgainOnRefreshAndAFailedPageIsAskedForAgain() {
        // 19 live orders: a page of 16 and 3 more
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject
        for (id in 9411..9422) for (table in listOf("sales", "trade_orders"))
            db.getAsJsonArray(table).add(StubServer.find(table, "sale_id", "9402").deepCopy().apply { addProperty("sale_id", id) })
        val activity = liveOrdersScreen()
        val orders = activity.liveOrders(0)
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0") as NewBuyHistoryFragment
        val products = tab.requireView().findViewById<RecyclerView>(R.id.rv_product)
        val smart = tab.requireView().findViewById<SmartRefreshLayout>(R.id.smart)
        AppTest.waitUntil { orders.adapter?.itemCount == 3 && products.adapter?.itemCount == 16 }
        // unfolded, then refreshed: folded to 3 again, so load-more pages the products
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        val shown = orders.adapter to products.adapter
        tab.onRefresh(smart)
        // A refresh must replace both adapters, checked by identity.
        AppTest.waitUntil { orders.adapter !== shown.first && products.adapter !== shown.second }
        tab.onLoadMore(smart)
        // Folded again after the refresh, load-more pages the products to 32 while the orders stay
        // at 3.
        AppTest.waitUntil { products.adapter!!.itemCount == 32 }
        assertEquals(3, orders.adapter!!.itemCount)
        // a page that fails says so, and the next load-more asks for it again
        fun failedPage(path: String) {
            AppTest.allowToast()
            val toasts = ShadowToast.shownToastCount()
            AppTest.failing(path) { tab.onLoadMore(smart); AppTest.waitUntil { ShadowToast.shownToastCount() > toasts } }
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
            tab.onLoadMore(smart)
        }
        // While folded, failing the products call and retrying brings the products to 40.
        failedPage("IProduct/GetMyProducts")
        AppTest.waitUntil { products.adapter!!.itemCount == 40 }
        tab.requireView().findViewById<View>(R.id.cl_unfold).performClick()
        // Once unfolded, load-more pages the orders, so failing the sale list and retrying reaches
        // all 19.
        failedPage("itrade/salelist")
        AppTest.waitUntil { orders.adapter!!.itemCount == 19 }
    }

    @Test
    fun closedOrderScreensLeaveTheEventBus() {
        val live = Robolectric.buildActivity(NewBuyHistoryOrderActivity::class.java, Intent().putExtra("userId", "1001").putExtra("orderType", 0)).setup()
        val pay = Robolectric.buildActivity(OrderDetailPayActivity::class.java, Intent().putExtra("orderId", "9401")).setup()
        val ship = Robolectric.buildActivity(ShipActivity::class.java, Intent().putExtra("orderId", 9504).putExtra("orderType", 2).putExtra("orderAll", 0)).setup()
        val history = Robolectric.buildActivity(BuyHistoryOrderActivity::class.java, Intent().putExtra("userId", "1001").putExtra("orderType", 0)).setup()
        // These are the objects expected to be EventBus subscribers: the pay activity, tab 0 of
        // the live and history screens, and both ShipActivity tabs.
        val subscribers = listOf(pay.get(), live.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0")!!) +
            (0..1).map { ship.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$it")!! } +
            history.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:0")!!
        assertTrue(subscribers.all { EventBus.getDefault().isRegistered(it) })
        // After every controller is destroyed, none of them may still be registered; the assertion
        // message names any that is.
        listOf(live, pay, ship, history).forEach { it.pause().stop().destroy() }
        for (it in subscribers) assertFalse("$it", EventBus.getDefault().isRegistered(it))
    }

    @Test
    fun theUnpaidOrderCountsDownItsWindowAndAnOldOneHasExpired() {
        val fresh = Robolectric.buildActivity(OrderDetailPayActivity::class.java, Intent().putExtra("orderId", "9401")).setup().get()
        // The new unpaid order's remaining-payment text must begin with 0 hours 29 minutes.
        AppTest.waitUntil { fresh.findViewById<TextView>(R.id.tv_time).text.startsWith("剩余付款时间: 0小时29分") }
        // an old one is past its window: 已失效 in its row and in the detail that the row opens
        val all = liveOrdersScreen().liveOrders(0)
        AppTest.waitUntil { all.adapter?.itemCount == 3 }
        // Sale 9406 sits third in the all-orders tab, and its state and button show the expired
        // and view-details texts.
        assertEquals(9406, (all.adapter as NewOrderAdapter).data[2].saleId)
        assertEquals("已失效", (all.child(2, R.id.tv_state) as TextView).text.toString())
        assertEquals("查看详情", (all.child(2, R.id.tv_btn) as TextView).text.toString())
        all.child(2, R.id.tv_btn).performClick()
        assertEquals("已失效", detail(AppTest.nextRoute()).state())
        // Opening the expired detail must not finish the pay page that is still open.
        assertFalse(fresh.isFinishing)
        // a row recycled for an order without pictures keeps none of the last one's
        val adapter = all.adapter as NewOrderAdapter
        // copy replaces entry 1 with one that has no images. Rebinding row 0's holder to position
        // 1 mimics a recycle, and the nested goods list must then have no adapter.
        adapter.data[1] = adapter.data[1].copy(imgList = emptyList())
        val row = all.findViewHolderForAdapterPosition(0) as BaseViewHolder
        adapter.bindViewHolder(row, 1)
        assertNull(row.itemView.findViewById<RecyclerView>(R.id.rv_goods).adapter)
    }

    @Test
    fun unpaidOrderChangesItsAddressAndCancels() {
        val activity = Robolectric.buildActivity(OrderDetailPayActivity::class.java, Intent().putExtra("orderId", "9401")).setup().get()
        AppTest.waitUntil { activity.findViewById<TextView>(R.id.tv_state).text.toString() == "待支付" }
        // Order 9401 spans two shops. The second shop's first goods row holds a size list whose
        // second row is checked on screen.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_shop).adapter!!.itemCount)
        val shop = AppTest.rowOnScreen(activity.findViewById(R.id.rv_shop), 1)
        val size = AppTest.rowOnScreen(shop.findViewById<RecyclerView>(R.id.rv_goods).child(0, R.id.rv_sku) as RecyclerView, 1)
        AppTest.assertOnScreen(shop.findViewById(R.id.tv_address), size.findViewById(R.id.tv_num), activity.findViewById(R.id.tv_tel),
            activity.findViewById(R.id.tv_total), activity.findViewById(R.id.tv_yh), activity.findViewById(R.id.tv_cancel), activity.findViewById(R.id.tv_pay))
        TestRoutes.outside("/sLogisticsServerMain/logisticsServerMain/orderAddress")
        activity.findViewById<View>(R.id.iv_edit).performClick()
        val picked = ExpressAddressBean(602, "林晓仓库", "13800001002", "广东省广州市白云区", "机场路88号")
        // The address picker's result is delivered as an ExpressAddressBean for address 602, and
        // the sale's stored address must take its contact.
        shadowOf(activity).receiveResult(AppTest.nextRoute(), Activity.RESULT_OK, Intent().putExtra("expressAddressInfo", picked))
        AppTest.waitUntil { StubServer.find("sales", "sale_id", "9401").getAsJsonObject("address").get("contact").asString == "林晓仓库" }
        activity.findViewById<View>(R.id.tv_cancel).performClick()
        AppTest.waitUntil { activity.isFinishing }
        // Cancel sets both pay_state and state_id of 9401 to 3 and finishes the page.
        assertEquals(3, StubServer.find("sales", "sale_id", "9401").get("pay_state").asInt)
        assertEquals(3, StubServer.find("sales", "sale_id", "9401").get("state_id").asInt)
    }

    @Test
    fun orderDetailConfirmsReceiptOfAShipment() {
        val orders = liveOrdersScreen()
        val shipped = orders.liveOrders(4)
        shipped.waitForSales(9404)
        shipped.child(0, R.id.tv_btn).performClick()
        val activity = detail(AppTest.nextRoute())
        assertEquals("已发货", activity.state())
        val ships = activity.findViewById<RecyclerView>(R.id.rv_logistics)
        AppTest.waitUntil { ships.adapter?.itemCount == 1 }
        val ship = AppTest.rowOnScreen(ships, 0)
        AppTest.assertOnScreen(ship.findViewById(R.id.tv_sh), ship.findViewById(R.id.tv_look), activity.findViewById(R.id.tv_tel),
            activity.findViewById(R.id.tv_shop_address), activity.findViewById(R.id.tv_right))
        // The receive button on the shipment row raises a dialog, and confirming it completes the
        // order.
        ships.child(0, R.id.tv_sh).performClick()
        confirmDialog(activity)
        AppTest.waitUntil { activity.state() == "已完成" }
        // the list reloads: the order has left 已发货 and reads 已完成 under 已完成
        AppTest.waitUntil { shipped.visibility == View.GONE }
        val done = orders.liveOrders(5)
        // Order 9404 now follows 9405 in the completed tab.
        done.waitForSales(9405, 9404)
        assertEquals("已完成", (done.child(1, R.id.tv_state) as TextView).text.toString())
        activity.findViewById<View>(R.id.tv_right).performClick()
        val next = AppTest.nextRoute()
        assertEquals(ShipActivity::class.java.name, next.component!!.className)
        // The right button opens ShipActivity with the order id as an int extra.
        assertEquals(9404, next.getIntExtra("orderId", 0))
    }

    @Test
    fun shipmentsLeadToAnAfterSaleRequest() {
        val intent = Intent().putExtra("orderId", 9504).putExtra("orderType", 2).putExtra("orderAll", 0)
        val activity = Robolectric.buildActivity(ShipActivity::class.java, intent).setup().get()
        val shipped = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:0")!!.requireView().findViewById<RecyclerView>(R.id.rv_ship)
        AppTest.waitUntil { shipped.adapter?.itemCount == 1 }
        val shipment = AppTest.rowOnScreen(shipped, 0)
        val shippedGoods = AppTest.rowOnScreen(shipment.findViewById(R.id.rv_goods), 0)
        AppTest.assertOnScreen(AppTest.rowOnScreen(shippedGoods.findViewById(R.id.rv_goods), 1).findViewById(R.id.tv_num),
            shipment.findViewById(R.id.tv_total), shipment.findViewById(R.id.tv_logistics), shipment.findViewById(R.id.tv_sale))
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val notShipped = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!.requireView()
        // The not-shipped tab counts as loaded once its text is filled.
        AppTest.waitUntil { notShipped.findViewById<TextView>(R.id.tv_toout).text.isNotEmpty() }
        shipped.child(0, R.id.tv_sale).performClick()
        val apply = AppTest.nextRoute()
        assertEquals(SaleAfterApplyActivity::class.java.name, apply.component!!.className)

        val choose = Robolectric.buildActivity(SaleAfterApplyActivity::class.java, apply).setup().get()
        val goods = choose.findViewById<RecyclerView>(R.id.rv_sale_after)
        AppTest.waitUntil { goods.adapter?.itemCount == 1 }
        choose.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing chosen shows a toast and opens no screen.
        assertEquals("请选择需要售后的商品", latestToast())
        val skus = goods.child(0, R.id.rv_goods) as RecyclerView
        AppTest.waitUntil { skus.adapter?.itemCount == 2 }
        (skus.child(0, R.id.et_num) as EditText).setText("1")
        // the first row, recycled for the second size, shows its count and counts for it alone
        val sizes = skus.adapter as SaleSelSkuAdapter
        val row = skus.findViewHolderForAdapterPosition(0) as BaseViewHolder
        // Binding position 1 into position 0's holder acts as a recycle. The count field must show
        // 0 for the second size, and a typed 2 must go to that size alone, giving counts 1 and 2.
        // Rebinding position 0 restores the row before the confirm.
        sizes.bindViewHolder(row, 1)
        assertEquals("0", row.itemView.findViewById<EditText>(R.id.et_num).text.toString())
        row.itemView.findViewById<EditText>(R.id.et_num).setText("2")
        assertEquals(listOf(1, 2), sizes.data.map { it.num })
        sizes.bindViewHolder(row, 0)
        choose.findViewById<View>(R.id.tv_confirm).performClick()
        val form = AppTest.nextRoute()
        assertEquals(SaleApplyActivity::class.java.name, form.component!!.className)

        val sale = Robolectric.buildActivity(SaleApplyActivity::class.java, form).setup().get()
        sale.findViewById<EditText>(R.id.et_reason).setText("少发一件")
        val images = sale.findViewById<RecyclerView>(R.id.rv_img)
        images.child(0, View.NO_ID).performClick() // the add button opens the picker
        val photo = File.createTempFile("proof", ".png").apply { writeText("proof") }
        val media = LocalMedia().apply { path = photo.path; mimeType = "image/png" }
        // putIntentResult wraps the chosen media in a result intent, and the temporary PNG gives
        // it a real file path.
        shadowOf(sale).receiveResult(AppTest.nextRoute(), Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        Thread.sleep(900) // PictureSelector opens one screen per 800 ms of wall time
        images.child(0, View.NO_ID).performClick() // a picture opens the preview
        assertEquals(PictureExternalPreviewActivity::class.java.name, AppTest.nextRoute().component!!.className)
        sale.findViewById<View>(R.id.tv_commit).performClick()
        AppTest.waitUntil { sale.isFinishing }
        // The request is found by its reason text. Its proof_pics must name an upload's img_id,
        // its will_id is shipment 9701, and that shipment's sale_state becomes 1.
        val request = StubServer.find("applies", "content", "少发一件")
        assertNotNull(StubServer.find("uploads", "img_id", request.get("proof_pics").asString))
        assertEquals(9701, request.get("will_id").asInt)
        assertEquals(1, ship(9701).get("sale_state").asInt)
    }

    @Test
    fun aShipmentsAfterSaleOpensByItsStateAndTheShipEventReloads() {
        TestRoutes.outside("/orderModule/saleAfter")
        val intent = Intent().putExtra("orderId", 9506).putExtra("orderType", 2).putExtra("orderAll", 0)
        val activity = Robolectric.buildActivity(ShipActivity::class.java, intent).setup().get()
        val tab = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:0")!!
        fun shipped() = tab.requireView().findViewById<RecyclerView>(R.id.rv_ship)
        AppTest.waitUntil { shipped().adapter?.itemCount == 1 }
        // a request in progress opens its route
        shipped().child(0, R.id.tv_sale).performClick()
        // Shipment 9506 already has request 9901 in progress, so the tap routes with that applyId.
        assertEquals(9901, AppTest.nextRoute().getIntExtra("applyId", 0))
        // none yet, but past its time: a notice instead of the apply screen
        val first = shipped().adapter
        // The ships row is edited in place to no after-sale and state_id 3. Posting the string
        // ship on EventBus must make the tab reload, seen as a new adapter.
        ship(9703).apply { addProperty("sale_state", 0); addProperty("state_id", 3) }
        EventBus.getDefault().post("ship")
        AppTest.waitUntil { shipped().adapter !== first }
        shipped().child(0, R.id.tv_sale).performClick()
        AppTest.waitUntil { activity.supportFragmentManager.findFragmentByTag("tip") != null }
        // Only a dialog fragment tagged tip appears, and no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anAfterSaleRequestIsEditedWithItsGoodsKept() {
        // deepCopy keeps this snapshot apart from later edits to the row, so the equality check
        // below compares real contents.
        val goods = StubServer.find("applies", "apply_id", "9901").get("goods_info").deepCopy()
        // Navigating by path captures the route that then builds SaleApplyActivity with the
        // applyId and content extras.
        ARouter.getInstance().build("/bProfile/order/saleApply").withInt("applyId", 9901).withString("content", "尺码不符")
            .navigation(RuntimeEnvironment.getApplication())
        val sale = Robolectric.buildActivity(SaleApplyActivity::class.java, AppTest.nextRoute()).setup().get()
        assertEquals("尺码不符", sale.findViewById<EditText>(R.id.et_reason).text.toString())
        sale.findViewById<EditText>(R.id.et_reason).setText("尺码偏小")
        sale.findViewById<View>(R.id.tv_commit).performClick()
        AppTest.waitUntil { sale.isFinishing }
        val request = StubServer.find("applies", "apply_id", "9901")
        assertEquals("尺码偏小", request.get("content").asString)
        // Editing the reason must leave goods_info exactly as it was.
        assertEquals(goods, request.get("goods_info"))
    }

    @Test
    fun afterSaleListOpensARequestByState() {
        TestRoutes.outside("/orderModule/saleAfter")
        val activity = Robolectric.buildActivity(SaleAfterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.belromex.res.R.id.abl_rv_list)
        // One request is listed, and a tap on its row routes to the saleAfter path with applyId
        // 9901.
        AppTest.waitUntil { list.adapter?.itemCount == 1 }
        val request = AppTest.rowOnScreen(list, 0)
        AppTest.assertOnScreen(request.findViewById(R.id.tv_floor), request.findViewById(R.id.tv_state), request.findViewById(R.id.tv_price))
        list.child(0, View.NO_ID).performClick()
        val next = AppTest.nextRoute()
        assertEquals("/orderModule/saleAfter", next.getStringExtra(TestRoutes.PATH))
        assertEquals(9901, next.getIntExtra("applyId", 0))
    }
}
