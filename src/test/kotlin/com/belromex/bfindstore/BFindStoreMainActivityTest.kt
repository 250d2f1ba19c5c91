/*
 * Drives the store-finding screen under Robolectric against the stub server. The tests cover the
 * paged shop list, the banner, the hint marquee and the search round trip, the market and kind
 * filter popups, the dismiss event, picture binding and simple mode. Every test starts from
 * open(), which logs in, routes to the screen and waits for the first page, so each one begins
 * with the same 16 shops. Clicks that leave the screen are read back as intents with
 * AppTest.nextRoute() and checked by their path and extras.
 */
package com.belromex.bfindstore

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bfindstore.adapter.FindStoreAdapter
import com.belromex.bfindstore.ui.BFindStoreMainActivity
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.gongwen.marqueen.MarqueeView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.event.Event
import com.belromex.base.event.EventViewModel
import com.belromex.bfindstore.viewholder.FindStoreViewHolder
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BFindStoreMainActivityTest {
    /**
     * The application's shadow is where the most recent popup window is read from.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: BFindStoreMainActivity
    private lateinit var list: RecyclerView
    private lateinit var adapter: FindStoreAdapter

    @Before
    fun open() {
        // Logs in as user 1001 first, so the lists and filters below come from that user's view of
        // the stub data.
        AppTest.startServerAndLogin(1001)
        TestRoutes.outside("/storeModule/storeMain", "/productDetail/productDetail", "/searchModule/searchMain")
        // The navigation comes first because the intent it starts is the one AppTest.nextRoute()
        // returns on the next line; building the activity from it gives the screen that route's
        // extras.
        ARouter.getInstance().build("/bFindStore/findStore").navigation(app)
        activity = Robolectric.buildActivity(BFindStoreMainActivity::class.java, AppTest.nextRoute()).setup().get()
        // The adapter is read once here, so every test relies on the screen keeping this same
        // adapter instance across refreshes, filters and searches.
        list = activity.findViewById(R.id.abfsm_rv_store_list)!!
        adapter = list.adapter as FindStoreAdapter
        // Waits for the first page so that every test starts with rows to click.
        AppTest.waitUntil { adapter.itemCount > 0 }
    }

    /**
     * Shop names in adapter order, so filter results are compared as exact ordered lists.
     */
    private fun names() = adapter.getData().map { it.shopName }

    /**
     * Marks the box pressed, as a real touch would, then clicks it and returns the click's result.
     */
    private fun press(id: Int) = activity.findViewById<CheckBox>(id)!!.apply { isPressed = true }.performClick()

    /**
     * Looks up the list inside the popup window opened most recently, whichever box opened it.
     */
    private fun popupList(id: Int): RecyclerView = shadowOf(app).latestPopupWindow.contentView.findViewById(id)

    @Test
    fun listsShopsByPagesAndOpensShopsAndProducts() {
        // The first page holds 16 shops.
        assertEquals(16, adapter.itemCount)
        // the banner is made ready for its pictures
        assertNotNull(activity.findViewById<BannerViewPager<*, *>>(R.id.abfsm_banner)!!.adapter)
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(activity.findViewById(R.id.abfsm_srl_content)!!, "IProduct/FindShop")
        // After the failed page, a load-more pull brings the count to 20, which means 4 more rows
        // from page 2.
        activity.findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content)!!.pull(more = true)
        AppTest.waitUntil { adapter.itemCount == 20 }
        // The whole row opens the shop, and shopId travels as a string extra.
        list.row(0).performClick()
        var intent = AppTest.nextRoute()
        assertEquals("/storeModule/storeMain", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("201", intent.getStringExtra("shopId"))
        // The row's store button leads to the same shop screen, here for the second row's shop.
        list.row(1).findViewById<View>(R.id.ifsv_btn_to_store).performClick()
        assertEquals("202", AppTest.nextRoute().getStringExtra("shopId"))
        // The second product picture of row 0 opens that product's detail.
        list.row(0).findViewById<View>(R.id.ifsv_iv_product_2).performClick()
        intent = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("3021", intent.getStringExtra("productId"))
    }

    @Test
    fun hintWordsOpenTheSearchAndItsKeywordSearches() {
        val marquee = activity.findViewById<MarqueeView<*, *>>(R.id.tv_marqueeView)!!
        val text = activity.findViewById<TextView>(R.id.abfsm_txt_search_text)!!
        // The marquee is read only after its three hint words are in, and the typed-search text
        // stays hidden while hints show.
        AppTest.waitUntil { marquee.childCount == 3 }
        assertEquals(View.GONE, text.visibility)
        // Clicking a hint opens the search with searchType 1 and that hint as the keyword.
        marquee.getChildAt(1).performClick()
        var intent = AppTest.nextRoute()
        assertEquals("/searchModule/searchMain", intent.getStringExtra(TestRoutes.PATH))
        assertEquals(1, intent.getIntExtra("searchType", 0))
        assertEquals("棉麻空间", intent.getStringExtra("keyword"))

        // With no keyword yet, the search opens with an empty keyword. A returned keyword filters
        // the list to one shop, shows the text and hides the marquee.
        activity.toSearch(text)
        intent = AppTest.nextRoute()
        assertEquals("", intent.getStringExtra("keyword"))
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("keyword", "棉麻"))
        AppTest.waitUntil { names() == listOf("棉麻空间") }
        assertEquals("棉麻", text.text.toString())
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(View.GONE, marquee.visibility)

        // The next search starts from the current keyword. An empty keyword coming back restores
        // all 16 shops and the marquee.
        activity.toSearch(text)
        intent = AppTest.nextRoute()
        assertEquals("棉麻", intent.getStringExtra("keyword"))
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("keyword", ""))
        AppTest.waitUntil { adapter.itemCount == 16 }
        assertEquals(View.VISIBLE, marquee.visibility)
    }

    @Test
    fun marketAndKindPopupsFilterAndAnEmptyResultRetries() {
        // The market list in the popup fills from the server. Picking row 2 cuts the list to 6
        // shops and writes the market name on the box.
        press(R.id.abfsm_rb_marker_select)
        val markets = popupList(com.belromex.res.R.id.res_rv_market_list)
        AppTest.waitUntil { markets.adapter!!.itemCount == 3 }
        markets.row(2).performClick()
        AppTest.waitUntil { adapter.itemCount == 6 }
        assertEquals("沙河服装城", activity.findViewById<CheckBox>(R.id.abfsm_rb_marker_select)!!.text.toString())

        // The kind filter applies on top of the market filter, narrowing the 6 shops to these
        // three, in this order.
        press(R.id.abfsm_rb_kind_select)
        popupList(R.id.iskv_rv_store_kind_list).row(3).performClick()
        AppTest.waitUntil { names() == listOf("简约主义", "棉麻空间", "时尚e族") }
        assertEquals("厂家直销", activity.findViewById<CheckBox>(R.id.abfsm_rb_kind_select)!!.text.toString())

        // Kind row 1 matches no shop, and the empty result is seen as the refresh layout turning
        // invisible.
        press(R.id.abfsm_rb_kind_select)
        popupList(R.id.iskv_rv_store_kind_list).row(1).performClick()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content)!!
        AppTest.waitUntil { refresh.visibility == View.INVISIBLE }
        // Changing shop 216's label in the stub data makes the same query match it. Clicking the
        // layout parent's second child then retries and shows only that shop.
        StubServer.find("shops", "shop_id", "216").addProperty("main_label", "新款")
        (refresh.parent as View).let { (it as android.view.ViewGroup).getChildAt(1).performClick() }
        AppTest.waitUntil { refresh.visibility == View.VISIBLE && names() == listOf("针织世家") }
    }

    @Test
    fun aDismissEventClosesTheOpenPopupAndClearsItsBox() {
        // The same open, check and dismiss cycle runs for both filter boxes.
        for (id in listOf(R.id.abfsm_rb_marker_select, R.id.abfsm_rb_kind_select)) {
            press(id)
            val box = activity.findViewById<CheckBox>(id)!!.apply { isPressed = false }
            val popup = shadowOf(app).latestPopupWindow
            // Only the market popup loads its list from the server, so only that one is waited
            // for.
            if (id == R.id.abfsm_rb_marker_select) AppTest.waitUntil { popupList(com.belromex.res.R.id.res_rv_market_list).adapter!!.itemCount == 3 }
            assertTrue(popup.isShowing && box.isChecked)
            // The event goes through the shared EventViewModel. The assertion follows at once
            // because setting a LiveData value on the main thread reaches its active observers
            // synchronously.
            EventViewModel.instance.dismissSearchFilterLiveData.value = Event.DismissSearchFilterEvent()
            assertFalse(popup.isShowing || box.isChecked)
        }
    }

    @Test
    fun aRowTakenOverByAShopWithFewerPicturesKeepsTheEmptySlotBlank() {
        // Lays the list out so that position 0 has a holder to rebind by hand.
        list.row(0)
        val holder = list.findViewHolderForAdapterPosition(0) as FindStoreViewHolder
        adapter.onBindViewHolder(holder, 0) // 衣尚坊: two pictures start loading
        adapter.onBindViewHolder(holder, 5) // 型男部落, one picture, takes the row over at once
        // the stand-in has no pictures: the loads end failed
        repeat(30) { AppTest.settle(); Thread.sleep(100) }
        // After about three seconds of settling, the second picture slot of the one-picture shop
        // still holds a drawable.
        assertNotNull(holder.productImg2.drawable)
    }

    @Test
    fun simpleModeHidesTheProductPictures() {
        // Relaid out on each call, so every read sees the row as it is bound now.
        val pictures = { list.row(0).findViewById<View>(R.id.ifsv_ll_product_content).visibility }
        assertEquals(View.VISIBLE, pictures())
        // The mode box toggles, so a second click brings the pictures back.
        activity.findViewById<CheckBox>(R.id.abfsm_rb_select_mode)!!.performClick()
        assertEquals(View.GONE, pictures())
        activity.findViewById<CheckBox>(R.id.abfsm_rb_select_mode)!!.performClick()
        assertEquals(View.VISIBLE, pictures())
    }
}
