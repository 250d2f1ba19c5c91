/*
 * Tests the profile screens for delivery addresses, collected products, followed stores and browse
 * history against StubServer data for user 1001. Several helpers reach private members by
 * reflection: swipeMenuClick fires a list's swipe-menu listener, rows reads a private StubServer
 * table, and views walks a view tree for one widget type. Each test drives a screen through UI
 * clicks or public activity methods. It then checks both the adapter contents and the server rows,
 * so a behaviour change has to show in both places.
 */
package com.belromex.bprofile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bprofile.adapter.BrowseHistoryAdapter
import com.belromex.bprofile.adapter.DeliveryAddressAdapter
import com.belromex.bprofile.adapter.CollectedProductAdapter
import com.belromex.bprofile.ui.BCollectedStoreListFragment
import com.belromex.bprofile.ui.BuyerBrowseHistoryActivity
import com.belromex.bprofile.ui.BuyerProductOrStoreActivity
import com.belromex.bprofile.ui.DeliveryAddressActivity
import com.belromex.bprofile.ui.EditDeliveryAddressActivity
import com.belromex.stubserver.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belromex.testing.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.state.ResultState
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AddressCollectionTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /** A tap on swipe-menu item [menu] of row [row], as SwipeRecyclerView reports it. */
    private fun swipeMenuClick(list: SwipeRecyclerView, menu: Int, row: Int) {
        // The Controller interface is loaded by name and proxied. Every proxied method that
        // returns a primitive boolean answers false and every other method returns null, which is
        // enough to construct the bridge.
        val controller = Class.forName("com.yanzhenjie.recyclerview.Controller")
        val proxy = Proxy.newProxyInstance(controller.classLoader, arrayOf(controller)) { _, m, _ -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null }
        // The bridge is built for the right-side menu at index menu, and the list's private
        // mOnItemMenuClickListener gets it together with adapter position row. In the tests below,
        // menu 0 sets a default address or pins a store, and menu 1 deletes or unfollows.
        val bridge = SwipeMenuBridge::class.java.getDeclaredConstructor(controller, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(proxy, SwipeRecyclerView.RIGHT_DIRECTION, menu)
        val listener = SwipeRecyclerView::class.java.getDeclaredField("mOnItemMenuClickListener").apply { isAccessible = true }.get(list)
        (listener as OnItemMenuClickListener).onItemClick(bridge, row)
    }

    /**
     * Depth-first, with a parent checked before its children. A ViewGroup that itself matches type
     * is returned without searching its descendants.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * rows is a private static method of StubServer, so it is invoked with a null receiver. Each
     * element must be a JSON object, or asJsonObject throws.
     */
    private fun rows(name: String): List<JsonObject> = (StubServer::class.java.getDeclaredMethod("rows", String::class.java)
        .apply { isAccessible = true }.invoke(null, name) as JsonArray).map { it.asJsonObject }

    /**
     * Load-more is triggered through the refresh layout's own autoLoadMore inside AppTest.pull,
     * not by calling the activity's handler directly.
     */
    private fun loadMore(refresh: SmartRefreshLayout) = AppTest.pull { refresh.autoLoadMore() }

    /**
     * The map { it } only copies the list; the filter keeps only rows whose user_id is 1001.
     */
    private fun addresses() = rows("addresses").map { it }.filter { it.get("user_id").asInt == 1001 }

    @Test
    fun addressListSetsTheDefaultAndDeletes() {
        val activity = Robolectric.buildActivity(DeliveryAddressActivity::class.java).setup().get()
        val list = activity.findViewById<SwipeRecyclerView>(R.id.add_rv_address_list)
        // User 1001 starts with two addresses, and row 0 must show its phone and default marker on
        // screen.
        AppTest.waitUntil { list.adapter!!.itemCount == 2 }
        val row = AppTest.rowOnScreen(list, 0)
        AppTest.assertOnScreen(row.findViewById(R.id.idv_txt_phone), row.findViewById(R.id.idv_txt_is_default))
        // Menu 0 on the second row makes it the default, after which the adapter lists address 602
        // first.
        swipeMenuClick(list, 0, 1)
        // The activity's adapter field is private, so it is read by reflection to check the
        // reordered data.
        val adapter = activity.javaClass.getDeclaredField("adapter").apply { isAccessible = true }.get(activity) as DeliveryAddressAdapter
        AppTest.waitUntil { adapter.data[0].addressId == 602 }
        // Menu 1 on the first row deletes it, leaving one server row and one list row.
        swipeMenuClick(list, 1, 0)
        AppTest.waitUntil { addresses().size == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun newAddressIsCheckedPickedAndSaved() {
        val activity = Robolectric.buildActivity(EditDeliveryAddressActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.aeda_ed_name).setText("林小仓")
        activity.findViewById<EditText>(R.id.aeda_ed_phone).setText("1380000")
        activity.saveAddress(View(activity))
        // A seven-digit phone is rejected with a toast before anything else is checked.
        assertEquals("请填写收货人手机号", latestToast())
        activity.findViewById<EditText>(R.id.aeda_ed_phone).setText("13800009999")
        AppTest.allowToast()
        activity.saveAddress(View(activity))
        // With a full phone number but no area chosen, saving stops at the area toast.
        assertEquals("请选择所在地区", latestToast())
        activity.showArea(View(activity))
        AppTest.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = views(dialog.window!!.decorView, ListView::class.java)
        // Picking index 1 in the province wheel must reload the city and area wheels. The wait
        // below checks the new province's lists so that stale data from the first province cannot
        // pass.
        wheels[0].performItemClick(null, 1, 1)
        // the areas of the picked province's city, not those the wheel showed before
        AppTest.waitUntil { wheels[1].adapter.count == 1 && wheels[2].adapter.count == 2 && wheels[2].adapter.getItem(1) == "拱墅区" }
        wheels[2].performItemClick(null, 1, 1)
        // The picker dialog must have exactly one Button, its confirm; single() fails on zero or
        // on more than one.
        views(dialog.window!!.decorView, Button::class.java).single().performClick()
        assertEquals("浙江省杭州市拱墅区", activity.findViewById<TextView>(R.id.aeda_txt_area).text.toString())
        activity.findViewById<EditText>(R.id.aeda_ed_address).setText("湖墅南路1号")
        AppTest.allowToast()
        activity.saveAddress(View(activity))
        AppTest.waitUntil { activity.isFinishing }
        val saved = addresses().single { it.get("contact").asString == "林小仓" }
        // The saved row carries the picked levels' area codes under these field names: 33 in
        // province_id, 3301 in district_id and 330105 in city_id.
        assertEquals(33, saved.get("province_id").asInt)
        assertEquals(3301, saved.get("district_id").asInt)
        assertEquals(330105, saved.get("city_id").asInt)
    }

    @Test
    fun aPastedAddressIsSplitIntoItsFields() {
        val activity = Robolectric.buildActivity(EditDeliveryAddressActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.aeda_ed_address_text).setText("林晓，13800001001，广东省广州市白云区机场路88号")
        // Splitting pasted text can take longer than other waits, so this wait allows 10 seconds.
        // The text must fill name, phone, area and street and then clear its own input box.
        activity.resolveAddresses(View(activity))
        val address = activity.findViewById<EditText>(R.id.aeda_ed_address)
        AppTest.waitUntil(10000) { address.text.isNotEmpty() }
        assertEquals(listOf("林晓", "13800001001", "广东省广州市白云区", "机场路88号", ""),
            listOf(R.id.aeda_ed_name, R.id.aeda_ed_phone, R.id.aeda_txt_area, R.id.aeda_ed_address, R.id.aeda_ed_address_text)
                .map { activity.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun collectedProductsPageFilterAndCancel() {
        val activity = Robolectric.buildActivity(BuyerProductOrStoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.fbppl_rv_product_list)
        val adapter = list.adapter as CollectedProductAdapter
        // The first page has 16 collected products. After the failed refresh and page below, a
        // retried load-more brings the list to 20.
        AppTest.waitUntil { adapter.data.size == 16 }
        AppTest.assertOnScreen(activity.findViewById(R.id.fbppl_rb_product_state), activity.findViewById(R.id.fbppl_ll_filter_content))
        AppTest.rowOnScreen(list, 1)
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(activity.findViewById(R.id.fbppl_srl_content), "IMall/MyCollect")
        loadMore(activity.findViewById(R.id.fbppl_srl_content))
        AppTest.waitUntil { adapter.data.size == 20 }
        // In edit mode, positions 0 and 1 are checked, and their product ids are noted before the
        // cancel removes them.
        activity.toEditModel(View(activity))
        adapter.setCheckedItem(0)
        adapter.setCheckedItem(1)
        val first = adapter.data.take(2).map { it.productId }
        activity.findViewById<Button>(R.id.fbppl_btn_submit_cancel_collect).performClick()
        AppTest.waitUntil { rows("collects").none { it.get("product_id").asInt in first } }
        // After the cancel the list reloads its first page: 16 rows again, none of them cancelled.
        AppTest.waitUntil { adapter.data.size == 16 && adapter.data.none { it.productId in first } }
        TestRoutes.outside("/productDetail/productDetail")
        list.child(0, View.NO_ID).performClick()
        assertEquals(adapter.data[0].productId.toString(), AppTest.nextRoute().getStringExtra("productId"))
    }

    @Test
    fun followedStoresPinUnfollowAndCancel() {
        // currentPage 1 opens the followed-stores page, which must contain exactly one
        // BCollectedStoreListFragment.
        val activity = Robolectric.buildActivity(BuyerProductOrStoreActivity::class.java, Intent().putExtra("currentPage", 1)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BCollectedStoreListFragment>().single()
        val list = fragment.requireView().findViewById<SwipeRecyclerView>(R.id.fbcsl_rv_store_list)
        val adapter = fragment.adapter
        AppTest.waitUntil { adapter.getData().size == 16 }
        // Shop 218 leads the list. Menu 0 on row 3 pins that row's shop, so shop 215 moves to the
        // top while the count stays 16.
        assertEquals(218, adapter.getData()[0].shopId)
        swipeMenuClick(list, 0, 3)
        AppTest.waitUntil { adapter.getData().size == 16 && adapter.getData()[0].shopId == 215 }
        // Menu 1 on row 0 unfollows the pinned shop 215, which removes its server row.
        swipeMenuClick(list, 1, 0)
        AppTest.waitUntil { rows("attents").none { it.get("shop_id").asInt == 215 } }
        activity.toEditModel(View(activity))
        adapter.setCheckedItem(0)
        // The shop at position 0 is read after the check, so the assertion follows whichever shop
        // was actually checked.
        val shop = adapter.getData()[0].shopId
        fragment.requireView().findViewById<View>(R.id.fbcsl_btn_submit_cancel_collect).performClick()
        AppTest.waitUntil { rows("attents").none { it.get("shop_id").asInt == shop && it.get("user_id").asInt == 1001 } }
    }

    @Test
    fun browseHistoryGroupsByDayDeletesAndClears() {
        val activity = Robolectric.buildActivity(BuyerBrowseHistoryActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.abbh_rv_history_list).adapter as BrowseHistoryAdapter
        // The first page gives 13 list entries, 3 of which are day headers.
        AppTest.waitUntil { adapter.data.size == 13 }
        assertEquals(3, adapter.data.count { it.isHeader })
        AppTest.rowOnScreen(activity.findViewById(R.id.abbh_rv_history_list), 2)
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(activity.findViewById(R.id.smart), "IMall/MyViewRecord")
        loadMore(activity.findViewById(R.id.smart))
        // The retried load-more brings the list to 19 entries, counting the headers.
        AppTest.waitUntil { adapter.data.size == 19 }
        activity.toEditModel(View(activity))
        adapter.setCheckedItem(1)
        // Deleting checked position 1 leaves 13 view rows for user 1001 on the server, and the
        // reloaded list shows 10 entries that are not headers.
        activity.deleteHistory(View(activity))
        AppTest.waitUntil { rows("views").count { it.get("user_id").asInt == 1001 } == 13 }
        AppTest.waitUntil { adapter.data.count { !it.isHeader } == 10 }
        activity.clearAllHistory(View(activity))
        // Clear-all must empty both the list and every views row belonging to user 1001.
        AppTest.waitUntil { adapter.data.isEmpty() }
        assertNull(rows("views").firstOrNull { it.get("user_id").asInt == 1001 })
    }

    @Test
    fun anAreaConfirmedBeforeItsAreasLoadIsNotSaved() {
        val activity = Robolectric.buildActivity(EditDeliveryAddressActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.aeda_ed_name).setText("林小仓")
        activity.findViewById<EditText>(R.id.aeda_ed_phone).setText("13800009999")
        activity.findViewById<EditText>(R.id.aeda_ed_address).setText("湖墅南路1号")
        // The area request fails while the picker opens. Confirming then fills only the province
        // and city text, and saving still asks for an area.
        AppTest.failing("IBase/GetAreas") {
            activity.showArea(View(activity))
            AppTest.waitUntil { activity.mViewModel.areasInfoLiveData.value is ResultState.Error }
        }
        views(ShadowDialog.getLatestDialog().window!!.decorView, Button::class.java).single().performClick()
        assertEquals("广东省广州市", activity.findViewById<TextView>(R.id.aeda_txt_area).text.toString())
        activity.saveAddress(View(activity))
        assertEquals("请选择所在地区", latestToast())
    }

    @Test
    fun followedStoresKeepTheirPagesAndChecks() {
        val activity = Robolectric.buildActivity(BuyerProductOrStoreActivity::class.java, Intent().putExtra("currentPage", 1)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BCollectedStoreListFragment>().single()
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.fbcsl_srl_content)
        val submit = fragment.requireView().findViewById<View>(R.id.fbcsl_btn_submit_cancel_collect)
        val adapter = fragment.adapter
        AppTest.waitUntil { adapter.getData().size == 16 }
        // The shared helper fails a refresh and a page of the followed-stores call before the
        // successful load-more below.
        AppTest.failedRefreshAndPage(refresh, "IMall/MyAttentShop")
        loadMore(refresh)
        // The retried load-more adds two stores, for 18 in all.
        AppTest.waitUntil { adapter.getData().size == 18 }
        // a cancel reloads page 1: the next page is page 2 again
        activity.toEditModel(View(activity))
        AppTest.waitUntil { submit.visibility == View.VISIBLE }
        adapter.setCheckedItem(0)
        submit.performClick()
        // The submit button hides once edit mode ends, and the list is back to its first 16 rows.
        AppTest.waitUntil { submit.visibility == View.GONE && adapter.getData().size == 16 }
        loadMore(refresh)
        AppTest.waitUntil { adapter.getData().size == 17 }
        // a row unfollowed from its menu takes no check with it
        activity.toEditModel(View(activity))
        AppTest.waitUntil { submit.visibility == View.VISIBLE }
        // The shop ids at positions 2 and 3 are noted before the rows shift. Position 2 is
        // checked, then row 0 is unfollowed from its menu. The submit must remove only the checked
        // shop and keep the fourth, so the check follows the shop and not its position.
        val (third, fourth) = adapter.getData().slice(2..3).map { it.shopId }
        adapter.setCheckedItem(2)
        swipeMenuClick(fragment.requireView().findViewById(R.id.fbcsl_rv_store_list), 1, 0)
        submit.performClick()
        val mine = { rows("attents").filter { it.get("user_id").asInt == 1001 }.map { it.get("shop_id").asInt } }
        AppTest.waitUntil { third !in mine() && mine().size == 15 }
        assertTrue(fourth in mine())
    }
}
