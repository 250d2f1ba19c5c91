/*
 * Robolectric tests of the find-product screen against a stub server. They cover paging, refresh,
 * keyword search, the market and kind pop-ups, the list/grid switch, the filter drawer with its
 * kind tree, routing of taps and scans, and the attribute picker. Before each test the user logs
 * in and other modules' routes are mapped to TestRoutes.Target, so a navigation shows up as a
 * started intent that AppTest.nextRoute returns. Expected rows are computed from the stub server's
 * seed data through db and seed. waitForSearch compares at most 16 expected ids, one page, with
 * the list adapter's rows.
 */
package com.belromex.bfindproduct

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bfindproduct.adapter.FindProductGridAdapter
import com.belromex.bfindproduct.adapter.FindProductListAdapter
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.bean.SectionBean
import com.belromex.bfindproduct.ui.BSelectProductAttributesActivity
import com.belromex.bfindproduct.ui.BuyerFindProductFragment
import com.belromex.bfindproduct.ui.BuyerFindProductMainActivity
import com.belromex.bfindproduct.ui.FilterMainFragment
import com.belromex.bfindproduct.ui.SubFilterFragment
import com.belromex.common.utils.MmkvHelper
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.gongwen.marqueen.MarqueeView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.yzq.zxinglibrary.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class FindProductTest {

    /**
     * Runs before every test: starts the stub server and logs in as user 1001.
     */
    @Before
    fun login() {
        AppTest.startServerAndLogin(1001)
        // These are the routes the screen can open; each becomes an activity route whose intent
        // carries route_path for the assertions.
        TestRoutes.outside("/searchModule/searchMain", "/productDetail/productDetail", "/IMModule/chatView", "/storeModule/storeMain")
    }

    private lateinit var activity: BuyerFindProductMainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<BuyerFindProductMainActivity>
    /**
     * A getter rather than a stored value, so after controller.recreate the fragment and its views
     * are looked up anew.
     */
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.abfpm_fragment_container) as BuyerFindProductFragment
    private val list get() = fragment.requireView().findViewById<RecyclerView>(R.id.abfpm_rv_product_list)
    /**
     * Valid only in list mode; grid mode uses FindProductGridAdapter.
     */
    private fun rows(): List<ProductInfo> = (list.adapter as FindProductListAdapter).data

    private fun open(intent: Intent? = null): BuyerFindProductMainActivity {
        controller = Robolectric.buildActivity(BuyerFindProductMainActivity::class.java, intent).setup()
        activity = controller.get()
        // Returns only after the first page has arrived from the stub server.
        AppTest.waitUntil { list.adapter!!.itemCount > 0 }
        return activity
    }

    /** A collection of the server's data. */
    private fun db(name: String) = (StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null)
        as com.google.gson.JsonObject).getAsJsonArray(name)

    /** The seed products that pass the test, by id. */
    private fun seed(test: (com.google.gson.JsonObject) -> Boolean) =
        db("products").map { it.asJsonObject }.filter(test).map { it.get("product_id").asInt }

    private fun RecyclerView.click(position: Int) {
        // Robolectric does not lay views out by itself; measuring and laying out at 1080 by 20000
        // px creates view holders for enough rows, so findViewHolderForAdapterPosition finds the
        // target.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Sets the pressed state only for the duration of the click, as a real tap would, then clears
     * it.
     */
    private fun press(id: Int) = activity.findViewById<CheckBox>(id).apply { isPressed = true; performClick(); isPressed = false }

    /**
     * The pop-ups are PopupWindows; their list is found inside the latest one the shadow
     * application recorded.
     */
    private fun popupList(id: Int): RecyclerView = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)

    /**
     * Only the first 16 expected ids are compared, one page, as the paging test shows with 16, 32
     * and 40 rows.
     */
    private fun waitForSearch(expected: List<Int>) = AppTest.waitUntil { rows().map { it.productId } == expected.take(16) }

    private val refresh get() = fragment.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.abfpm_srl_content)

    /** Pull-to-refresh and load-more animate before they call back. */

    /** Opens the search route from the search box and brings back the keyword. */
    private fun searchFor(keyword: String): Intent {
        (activity.findViewById<View>(R.id.abfpm_txt_search_text).parent as View).performClick()
        val route = AppTest.nextRoute()
        // The search route returns its keyword as an activity result; receiveResult delivers it as
        // if that screen had finished with RESULT_OK.
        shadowOf(activity).receiveResult(route, Activity.RESULT_OK, Intent().putExtra("keyword", keyword))
        return route
    }

    @Test
    fun listsPagesRefreshesAndShowsTheRollingWords() {
        open()
        // The first page holds the first 16 seed products, in seed order.
        assertEquals(seed { true }.take(16), rows().map { it.productId })
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(refresh, "IProduct/FindProduct")
        AppTest.pull { refresh.autoLoadMore() }
        // Page 2 adds 16 rows and page 3 adds the last 8, so the seed holds 40 products in all.
        AppTest.waitUntil { rows().size == 32 }
        AppTest.pull { refresh.autoLoadMore() }
        AppTest.waitUntil { rows().size == 40 }
        assertEquals(seed { true }, rows().map { it.productId })
        // A refresh goes back to page 1 and replaces the 40 rows with 16.
        AppTest.pull { refresh.autoRefresh() }
        AppTest.waitUntil { rows().size == 16 }
        val marquee = activity.findViewById<MarqueeView<*, *>>(R.id.tv_marqueeView)
        // The marquee shows the rolling words while no keyword is set, and the keyword text stays
        // gone.
        assertEquals(listOf("连衣裙", "衬衫", "针织衫"), (0 until marquee.childCount).map { (marquee.getChildAt(it).findViewById<TextView>(com.belromex.res.R.id.res_tv_search_text)).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.abfpm_txt_search_text).visibility)
    }

    @Test
    fun theSearchRouteBringsBackAKeywordThatSearches() {
        open()
        // Tapping a rolling word opens the search route with that word as the keyword and
        // searchType 2.
        activity.findViewById<MarqueeView<*, *>>(R.id.tv_marqueeView).getChildAt(1).performClick()
        val route = AppTest.nextRoute()
        assertEquals("/searchModule/searchMain", route.getStringExtra(TestRoutes.PATH))
        assertEquals(2, route.getIntExtra("searchType", 0))
        assertEquals("衬衫", route.getStringExtra("keyword"))
        shadowOf(activity).receiveResult(route, Activity.RESULT_OK, Intent().putExtra("keyword", "衬衫"))
        // The returned keyword keeps the products whose title contains it.
        waitForSearch(seed { it.get("product_title").asString.contains("衬衫") })
        val text = activity.findViewById<TextView>(R.id.abfpm_txt_search_text)
        // The keyword now shows in the search box and the marquee is hidden.
        assertEquals("衬衫" to View.VISIBLE, text.text.toString() to text.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_marqueeView).visibility)

        // The search box reopens the route with the current keyword. An empty result clears it,
        // bringing back all products, the default text and the marquee.
        assertEquals("衬衫", searchFor("").getStringExtra("keyword"))
        waitForSearch(seed { true })
        assertEquals("搜索" to View.GONE, text.text.toString() to text.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_marqueeView).visibility)
    }

    @Test
    fun noMatchShowsTheEmptyStateAndItsRetrySearchesAgain() {
        open()
        searchFor("羽绒")
        // With no matching product the empty state is shown and the refresh layout becomes
        // invisible.
        AppTest.waitUntil { refresh.visibility == View.INVISIBLE }
        // Renaming product 3005 in the stub data makes it match. The tap on the empty view, the
        // second child of the refresh layout's parent, then retries the same search.
        StubServer.find("products", "product_id", "3005").addProperty("product_title", "加厚羽绒裤装")
        (refresh.parent as android.view.ViewGroup).getChildAt(1).performClick()
        AppTest.waitUntil { refresh.visibility == View.VISIBLE }
        assertEquals(listOf(3005), rows().map { it.productId })
    }

    @Test
    fun marketAndKindPopupsSearchFromPageOneAndNameTheButton() {
        open()
        // Starting on page 2 lets the test show that a filter pick resets paging to page 1.
        AppTest.pull { refresh.autoLoadMore() }
        AppTest.waitUntil { rows().size == 32 }
        press(R.id.abfpm_rb_marker_select)
        val markets = popupList(com.belromex.res.R.id.res_rv_market_list)
        // Three rows; row 0 is used later to clear the market filter.
        AppTest.waitUntil { markets.adapter!!.itemCount == 3 }
        // Row 1 is market 11; the expected products are those whose shop belongs to that market.
        markets.click(1)
        val shops11 = db("shops").map { it.asJsonObject }.filter { it.get("market_id").asInt == 11 }.map { it.get("shop_id").asInt }
        waitForSearch(seed { it.get("shop_id").asInt in shops11 })
        assertEquals("白马服装城", activity.findViewById<CheckBox>(R.id.abfpm_rb_marker_select).text.toString())

        press(R.id.abfpm_rb_kind_select)
        val kinds = popupList(R.id.iskv_rv_store_kind_list)
        // The kind pop-up has 7 rows as soon as it opens, with no wait needed.
        assertEquals(7, kinds.adapter!!.itemCount)
        // The kind filter combines with the market filter: market 11 and main_label 新款.
        kinds.click(1)
        waitForSearch(seed { it.get("shop_id").asInt in shops11 && it.get("main_label").asString == "新款" })
        assertEquals("新款", activity.findViewById<CheckBox>(R.id.abfpm_rb_kind_select).text.toString())

        press(R.id.abfpm_rb_marker_select)
        // A fresh pop-up; row 0 clears the market and leaves only the kind filter.
        popupList(com.belromex.res.R.id.res_rv_market_list).apply { AppTest.waitUntil { adapter!!.itemCount == 3 } }.click(0)
        waitForSearch(seed { it.get("main_label").asString == "新款" })
        press(R.id.abfpm_rb_kind_select)
        kinds.click(0)
        waitForSearch(seed { true })
        assertEquals("全部市场" to "全部类别", activity.findViewById<CheckBox>(R.id.abfpm_rb_marker_select).text.toString() to
            activity.findViewById<CheckBox>(R.id.abfpm_rb_kind_select).text.toString())
        // With both filters cleared, a load-more asks for page 2 of the whole list, so the first
        // 32 seed ids show.
        AppTest.pull { refresh.autoLoadMore() }
        AppTest.waitUntil { rows().size > 16 }
        assertEquals(seed { true }.take(32), rows().map { it.productId })
    }

    @Test
    fun theModeSwitchShowsTheSameRowsAsAGrid() {
        open()
        val mode = activity.findViewById<CheckBox>(R.id.abfpm_rb_select_mode)
        val before = rows()
        // Grid mode swaps both the layout manager and the adapter but keeps the same rows. The
        // decoration count staying 1 across both switches shows the old decoration is removed
        // before the new one is added.
        mode.performClick()
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(before, (list.adapter as FindProductGridAdapter).data)
        assertEquals(1, list.itemDecorationCount)
        mode.performClick()
        assertTrue(list.layoutManager is LinearLayoutManager && list.adapter is FindProductListAdapter)
        assertEquals(1, list.itemDecorationCount)
    }

    private fun filterMain(): FilterMainFragment {
        // The drawer hosts a navigation graph; its current page is the NavHostFragment's primary
        // navigation fragment.
        val host = fragment.childFragmentManager.findFragmentById(R.id.abfpm_fcv_filter) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FilterMainFragment
    }

    /**
     * Position of the non-header row with that property name, or -1. It is looked up each time
     * because positions shift when the kind tree adds a row.
     */
    private fun tag(name: String): Int = filterMain().filterAdapter.data.indexOfFirst {
        !it.isHeader && (it.sectionInfo as com.belromex.bfindproduct.bean.ProductFilterInfo.Property).propertyName == name
    }

    private fun filterList() = filterMain().requireView().findViewById<RecyclerView>(R.id.ffm_rv_filter_list)

    @Test
    fun theFilterDrawerPostsItsChoicesAndSearches() {
        open()
        activity.findViewById<View>(R.id.abfpm_tv_filter).performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.abfpm_dl_content)
        // the drawer slides as it draws: let the time pass and scroll it
        val slide = { repeat(3) { AppTest.settle(); drawer.computeScroll() } }
        // Lets the drawer's slide finish, so isDrawerOpen reflects the click.
        slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        AppTest.waitUntil { filterMain().filterAdapter.data.isNotEmpty() }
        val adapter = filterMain().filterAdapter
        assertEquals(listOf("上新时间", "品类", "面料", "颜色", "尺码", "风格"), adapter.data.filter(SectionBean::isHeader).map {
            (it.sectionInfo as com.belromex.bfindproduct.bean.ProductFilterInfo).typeName })
        // single choice: the second pick of a group replaces the first
        filterList().click(tag("近7天"))
        filterList().click(tag("近90天"))
        // In the 上新时间 group, only the later pick stays checked.
        assertEquals(listOf(tag("近90天")), adapter.data.indices.filter { adapter.getItem(it).parentName == "上新时间" && adapter.isCheckedItem(it) })
        // multi choice: both colours stay ticked
        filterList().click(tag("黑色"))
        filterList().click(tag("白色"))
        assertTrue(adapter.isCheckedItem(tag("黑色")) && adapter.isCheckedItem(tag("白色")))
        // Reset unchecks every row.
        filterMain().requireView().findViewById<View>(R.id.ffm_btn_reset_filter).performClick()
        assertFalse(adapter.data.indices.any { adapter.isCheckedItem(it) })

        filterList().click(tag("红色"))
        filterList().click(tag("纯棉"))
        // The expected ids join two seed collections: product_ptys rows with material id 1, and
        // products having a colour with id 3.
        filterMain().requireView().findViewById<View>(R.id.ffm_btn_search_by_filter).performClick()
        val cotton = db("product_ptys").map { it.asJsonObject }
            .filter { 1 in it.getAsJsonArray("material_ids").map { m -> m.asInt } }.map { it.get("product_id").asInt }
        waitForSearch(seed { p -> p.get("product_id").asInt in cotton && p.getAsJsonArray("colors").any { it.asJsonObject.get("color_id").asInt == 3 } })
        // After the search the drawer slides closed.
        slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        assertTrue(rows().isNotEmpty())
    }

    @Test
    fun theKindTreeAddsAPickedLeafToTheKindGroup() {
        open()
        activity.findViewById<View>(R.id.abfpm_tv_filter).performClick()
        AppTest.waitUntil { filterMain().filterAdapter.data.isNotEmpty() }
        // A tag picked before entering the tree must still be checked on return.
        filterList().click(tag("黑色"))
        filterList().click(tag("更多品类..."))
        val host = fragment.childFragmentManager.findFragmentById(R.id.abfpm_fcv_filter) as NavHostFragment
        // Picking 更多品类... moves the drawer's graph to SubFilterFragment.
        AppTest.waitUntil { host.childFragmentManager.primaryNavigationFragment is SubFilterFragment }
        val sub = host.childFragmentManager.primaryNavigationFragment as SubFilterFragment
        val tree = sub.requireView().findViewById<RecyclerView>(R.id.fsf_rv_product_kind_list)
        // The tree starts with 3 top rows. Tapping row 0 adds its 3 children (6 rows) and row 2
        // adds 4 more (10). Row 4 is a leaf, and picking it returns to the main filter page.
        AppTest.waitUntil { tree.adapter!!.itemCount == 3 }
        tree.click(0)
        assertEquals(6, tree.adapter!!.itemCount)
        tree.click(2)
        assertEquals(10, tree.adapter!!.itemCount)
        tree.click(4)
        AppTest.waitUntil { host.childFragmentManager.primaryNavigationFragment is FilterMainFragment && filterMain().view != null && tag("衬衫") > 0 }
        val adapter = filterMain().filterAdapter
        // The picked leaf is inserted just above the 更多品类... row and checked together with 黑色, and
        // nothing else is checked.
        assertEquals(tag("更多品类...") - 1, tag("衬衫"))
        assertTrue(adapter.isCheckedItem(tag("衬衫")) && adapter.isCheckedItem(tag("黑色")))
        assertEquals(2, adapter.data.indices.count { adapter.isCheckedItem(it) })
        filterMain().requireView().findViewById<View>(R.id.ffm_btn_search_by_filter).performClick()
        // The search matches kind 3 together with colour id 1.
        waitForSearch(seed { p -> p.get("kind_id").asInt == 3 && p.getAsJsonArray("colors").any { it.asJsonObject.get("color_id").asInt == 1 } })
        // the screen made anew (a rotation) while the view model keeps the last pick: the new filter list opens
        controller.recreate()
        // recreate makes a new activity instance, so the stored reference is replaced before the
        // filter page is looked up again.
        activity = controller.get()
        AppTest.waitUntil { filterMain().view != null && tag("更多品类...") > 0 }
    }

    @Test
    fun aProductOpensItsDetailOrTheShopsChatAndToStoreOpensTheStore() {
        open()
        // Row 1 is product 3002; its detail route gets productId as text.
        list.click(1)
        var route = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail" to "3002", route.getStringExtra(TestRoutes.PATH) to route.getStringExtra("productId"))

        // Row 0 opens a chat with its shop's ChatInfo and passes productId as an Int and shopId as
        // text.
        list.click(0)
        route = AppTest.nextRoute()
        assertEquals("/IMModule/chatView", route.getStringExtra(TestRoutes.PATH))
        assertEquals("kf201", (route.getSerializableExtra("chatInfo") as ChatInfo).id)
        assertEquals(3001 to "201", route.getIntExtra("productId", 0) to route.getStringExtra("shopId"))

        // The to-store button opens the store of row 2's shop; the earlier clicks have already
        // laid the list out.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ifpv_txt_to_store).performClick()
        route = AppTest.nextRoute()
        assertEquals("/storeModule/storeMain" to "203", route.getStringExtra(TestRoutes.PATH) to route.getStringExtra("shopId"))
    }

    @Test
    fun aVipShopWithoutServiceToastsAndABuyerOfType1IsNotRouted() {
        open()
        // The row of shop 205, which the seed data gives no service account.
        val noService = rows().indexOfFirst { it.shopId == 205 }
        list.click(noService)
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("该店铺暂无客服", ShadowToast.getTextOfLatestToast())
        // Once userType 1 is stored, a tap on a row starts no activity.
        MmkvHelper.getInstance().putObject("userType", "1")
        list.click(0)
        AppTest.waitUntil { true }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    private fun scan(code: String) {
        // The scan icon starts CaptureActivity directly, not through ARouter; its result carries
        // the code under codedContent.
        activity.findViewById<View>(R.id.iv_scan).performClick()
        val capture = AppTest.nextRoute()
        assertEquals(CaptureActivity::class.java.name, capture.component!!.className)
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("codedContent", code))
    }

    @Test
    fun aScannedCodeOpensItsProductAndAnUnknownCodeToasts() {
        open()
        // In the stub data, P10007 resolves to product 3007, whose detail then opens.
        scan("P10007")
        val route = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail" to "3007", route.getStringExtra(TestRoutes.PATH) to route.getStringExtra("productId"))
        // A code the server does not know only shows a toast.
        scan("X0")
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast())
    }

    private fun picker(typeId: String, name: String): RecyclerView {
        // The picker is reached through its ARouter route. Robolectric does not start it, so the
        // recorded intent is used to build it.
        ARouter.getInstance().build("/bFindProduct/selectProductAttr").withString("typeId", typeId).withString("name", name).navigation()
        val picker = Robolectric.buildActivity(BSelectProductAttributesActivity::class.java, AppTest.nextRoute()).setup().get()
        assertEquals(name, picker.findViewById<TextView>(R.id.abspa_txt_title).text.toString())
        return picker.findViewById<RecyclerView>(R.id.abspa_rv_attr_list).apply { AppTest.waitUntil { adapter!!.itemCount > 0 } }
    }

    @Test
    fun theAttributePickerExpandsItsTreeAndALeafOpensFindProduct() {
        // The kind picker's tree starts with 3 top rows, like the drawer's.
        val tree = picker("1", "品类")
        assertEquals(3, tree.adapter!!.itemCount)
        tree.click(0)
        assertEquals(6, tree.adapter!!.itemCount)
        // Tapping an expanded row collapses it again, from 6 rows back to 3.
        tree.click(0)
        assertEquals(3, tree.adapter!!.itemCount)
        tree.click(0)
        tree.click(2)
        tree.click(4)
        val started = AppTest.nextRoute()
        // A kind leaf starts find-product with its id as classId, here 3, which the opened screen
        // then searches by.
        assertEquals(BuyerFindProductMainActivity::class.java.name to "3", started.component!!.className to started.getStringExtra("classId"))
        open(started)
        waitForSearch(seed { it.get("kind_id").asInt == 3 })
    }

    @Test
    fun theTypeIdNamesTheFilterOfTheLeaf() {
        val ptys = db("product_ptys").map { it.asJsonObject }
        // For other type ids the leaf id goes under a different extra: 2 uses styleId and 4 uses
        // materialId.
        for ((typeId, key) in listOf("2" to "styleId", "4" to "materialId")) {
            val tree = picker(typeId, "属性")
            tree.click(0)
            // Rows 0 and 1 expand the tree and row 2 is the leaf, whose id is 1.
            tree.click(1)
            tree.click(2)
            val started = AppTest.nextRoute()
            assertEquals("1", started.getStringExtra(key))
            open(started)
            val field = if (typeId == "2") "style_ids" else "material_ids"
            // The expected ids are sorted ascending to match the order of the list.
            waitForSearch(ptys.filter { 1 in it.getAsJsonArray(field).map { v -> v.asInt } }.map { it.get("product_id").asInt }.sorted())
        }
    }
}
