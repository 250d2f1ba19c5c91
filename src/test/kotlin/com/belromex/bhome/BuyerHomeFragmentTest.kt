/*
 * Tests the buyer home tab inside the buyer main screen under Robolectric against the stub server.
 * The checks cover the sections gathered in one DelegateAdapter list, paged recommended products,
 * the popup advert, category tiles, the city picker, scanning, the header, notice, live, video and
 * product entries, view recreation and the reload event. Each test calls openHome() first. It logs
 * in, lets a seed step change stub data before the screen is built, grants the main screen's
 * permissions and waits for the recommended-products section. Sections are found by type in the
 * DelegateAdapter, and rows are made by creating and binding a holder by hand, except where
 * layOut() lays the real list out. Private fields of the fragment, the product adapter and the
 * refresh layout are reached by reflection, to start load-more and to read page state.
 */
package com.belromex.bhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.vlayout.DelegateAdapter
import com.belromex.bhome.adapter.HeaderAdapter
import com.belromex.bhome.adapter.RecProductAdapter
import com.belromex.bhome.adapter.RecStoreAdapter
import com.belromex.bhome.ui.BuyerHomeFragment
import com.belromex.bmain.ui.BuyerMainActivity
import com.belromex.common.bean.ProductInfo
import com.belromex.common.bean.StartLiveBean
import com.belromex.res.ui.BuyFirstDialogFragment
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.yzq.zxinglibrary.android.CaptureActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Granted before the activity starts, so the main screen's permission request does not get between
 * the tests and the routes they read.
 */
private val BuyerMainActivityPermissions = arrayOf(
    android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE,
    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    android.Manifest.permission.ACCESS_FINE_LOCATION
)

@RunWith(RobolectricTestRunner::class)
class BuyerHomeFragmentTest {

    private lateinit var activity: BuyerMainActivity
    private lateinit var home: BuyerHomeFragment

    /** The main screen with its home tab loaded (sections and the first recommended page). */
    private fun openHome(userId: Int = 1001, seed: () -> Unit = {}) {
        // The optional user id lets tests compare members. 1002 reaches the shop service, while
        // 1001 gets no customer-service id when asking a price.
        AppTest.startServerAndLogin(userId)
        // Runs after login but before the screen is built, so the first load reads the changed
        // stub data.
        seed()
        // no permission screen in the way of the routes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*BuyerMainActivityPermissions)
        TestRoutes.outside(
            "/storeModule/storeMain", "/productDetail/productDetail", "/IMModule/chatView", "/common/web", "/live/liveList",
            "/bLive/audiencePlayer", "/bVideoClip/videolist", "/bFindProduct/findProduct"
        )
        // The activity is built without an intent. single() fails unless exactly one home fragment
        // is attached.
        activity = Robolectric.buildActivity(BuyerMainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.fragments.filterIsInstance<BuyerHomeFragment>().single()
        // Waits for the recommended-products section because most tests below read it.
        AppTest.waitUntil { sections().any { it is RecProductAdapter } }
        // the main screen's permission request
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // Lets toasts be checked from here on. The scan test calls this again on each pass.
        AppTest.allowToast()
    }

    private fun sections(): List<DelegateAdapter.Adapter<*>> {
        // Each section is a sub-adapter of the DelegateAdapter, listed here by index in display
        // order, so indexOfFirst gives a section's place in the list.
        val adapter = home.requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter as DelegateAdapter
        return (0 until adapter.adaptersCount).map { adapter.findAdapterByIndex(it) }
    }

    // single() fails when the section is missing or appears twice, so the reload test uses
    // sections() directly while the live card may be gone.
    private inline fun <reified A> section(): A = sections().filterIsInstance<A>().single()

    /** A row of a section as the list shows it: a new holder bound at the position. */
    private fun <VH : RecyclerView.ViewHolder> row(adapter: RecyclerView.Adapter<VH>, position: Int = 0): View {
        // The holder is created with the real list as its parent and with the view type of that
        // position, then bound. It is never attached, so only what binding sets up can be checked.
        val holder = adapter.onCreateViewHolder(home.requireView().findViewById(R.id.bhm_rv_content), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun products() = section<RecProductAdapter>().itemCount

    @Suppress("UNCHECKED_CAST")
    private fun productIds() = (RecProductAdapter::class.java.getDeclaredField("recProductList").apply { isAccessible = true }
        .get(section<RecProductAdapter>()) as List<ProductInfo>).map { it.product_id }

    private fun path(intent: Intent) = intent.getStringExtra(TestRoutes.PATH)

    @Test
    fun loadsTheSectionsThenTheFirstRecommendedPage() {
        openHome()
        val list = home.requireView().findViewById<RecyclerView>(R.id.bhm_rv_content)
        // header, banner, 7 tiles + more, notices, live card, video module, store title + 5 stores, product title + 16
        assertEquals(1 + 1 + 8 + 1 + 1 + 1 + 6 + 17, list.adapter!!.itemCount)
        assertEquals(listOf(501, 502, 503), home.getBannerContentAdapter()!!.getData().map { it!!.advert_id })
        // The eighth tile is the "more" marker, after 7 real tiles.
        assertEquals("more", home.getCategoryAdapter()!!.data.last().bulidImg)
        // Notes 205 and 201 come from shops, and note 0 is a platform notice.
        assertEquals(listOf(205, 201, 0), home.getNoticeAdapter()!!.getData().map { it.noteId })
        assertEquals(501, home.getLiveModuleAdapter()!!.getData().liveId)
        // The typeId 0 entry goes away in the reload test once no live is running.
        assertEquals(listOf(0, 2, 3), home.getVideoModuleAdapter()!!.getVideoList()!!.map { it.typeId })
        assertEquals(5, section<RecStoreAdapter>().itemCount)
        // the recommended list, newest first
        val first = row(section<RecProductAdapter>())
        // Binding position 0 shows the newest product first.
        assertEquals("经典款针织世家男装", first.findViewById<TextView>(R.id.irpv_txt_product_title).text.toString())
    }

    @Test
    fun popupAdvertShowsOnceLoadedAndNotWithoutOne() {
        openHome()
        // With the advert in the stub, a BuyFirstDialogFragment is added under the tag "buy".
        AppTest.waitUntil { home.childFragmentManager.findFragmentByTag("buy") is BuyFirstDialogFragment }

        // A second openHome() builds a new screen after moving advert 531's place to "none". The
        // check runs right after setup, with no wait for a dialog.
        openHome { StubServer.find("home_adverts", "advert_id", "531").addProperty("place", "none") }
        assertNull(home.childFragmentManager.findFragmentByTag("buy"))
    }

    @Test
    fun loadMoreAppendsPagesAndAnEmptyPageRollsBack() {
        openHome()
        // The fragment's private page counter is read to see where paging stopped.
        val page = BuyerHomeFragment::class.java.getDeclaredField("recProductCurrentPage").apply { isAccessible = true }
        loadMore()
        // 16 + 16 = 32 after the second page, and the third page adds only 8, making 40.
        AppTest.waitUntil { products() == 32 }
        loadMore()
        AppTest.waitUntil { products() == 40 }
        loadMore()
        // The fourth request comes back as an empty Success. The counter then reads 3, the last
        // page that had products.
        AppTest.waitUntil { page.getInt(home) == 3 && home.mViewModel.moreRecProductListLiveData.value.let { it is com.belromex.base.state.ResultState.Success && it.data.isEmpty() } }
        // one list: every product once
        assertEquals(40, productIds().distinct().size)
    }

    private fun loadMore() {
        val layout = home.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.bhm_srl_content)
        // Starts load-more the way the layout's gesture would, by calling the listener the
        // fragment set on it.
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(layout) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
        listener.onLoadMore(layout)
    }

    @Test
    fun moreAndFoldSwitchTheTilesAndATileOpensItsCommodityZone() {
        openHome()
        val tiles = home.getCategoryAdapter()!!
        // Position 7 is "more". Clicking it shows 11 tiles ending in "fold" at 10, and clicking
        // "fold" goes back to 8.
        row(tiles, 7).performClick()
        assertEquals(11, tiles.itemCount)
        assertEquals("fold", tiles.data.last().bulidImg)
        row(tiles, 10).performClick()
        assertEquals(8, tiles.itemCount)

        // A real tile opens the commodity zone, with the tile's id as both typeId and buildingId,
        // plus its title and map id.
        row(tiles, 1).performClick()
        val intent = AppTest.nextRoute()
        assertEquals("/bStoreGeneral/commodityZone", path(intent))
        assertEquals(112, intent.getIntExtra("typeId", 0))
        assertEquals(112, intent.getIntExtra("buildingId", 0))
        assertEquals("白马B座", intent.getStringExtra("title"))
        assertEquals("1372459749467860994", intent.getStringExtra("mapId"))
    }

    @Test
    fun cityPickerClosesOnlyForTheOpenCity() {
        openHome()
        val header = row(section<HeaderAdapter>())
        header.findViewById<View>(R.id.hhv_txt_location_name).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val cities = popup.contentView.findViewById<RecyclerView>(R.id.pclv_rv_city_list)
        // measure(0, 0) passes UNSPECIFIED specs. The layout call that follows creates holders for
        // the first cities so they can be clicked.
        cities.measure(0, 0)
        cities.layout(0, 0, 1080, 1000)
        // City 1 is not open, so it only shows a toast and the popup stays. City 0 is the open
        // city and closes it.
        cities.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("城市暂未开放", ShadowToast.getTextOfLatestToast())
        assertTrue(popup.isShowing)
        cities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun scanOpensTheScannedProductOrSaysItIsUnknown() {
        openHome()
        val header = row(section<HeaderAdapter>())
        // Each code is paired with the product it should open, and null stands for an unknown
        // code.
        for ((code, productId) in listOf("P10001" to "3001", "NOPE" to null)) {
            AppTest.allowToast()
            header.findViewById<View>(R.id.hhv_iv_scan).performClick()
            // The scanner is started for a result. It is then cleared from the started activities
            // so the next route read is the product's.
            val scan = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            // The scanned text comes back under "codedContent".
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", code))
            if (productId != null) {
                val intent = AppTest.nextRoute()
                assertEquals("/productDetail/productDetail", path(intent))
                assertEquals(productId, intent.getStringExtra("productId"))
            } else {
                AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "产品不存在" }
            }
        }
    }

    @Test
    fun headerEntriesOpenTheirScreens() {
        openHome()
        val header = row(section<HeaderAdapter>())
        // Each header entry is paired with its route. The web entry must also carry its page
        // title.
        for ((id, route) in listOf(
            R.id.hhv_txt_find_store to "/bFindStore/findStore", R.id.hhv_txt_find_product to "/bFindProduct/findProduct",
            R.id.hhv_txt_vip_store to "/bVipStore/vipStore", R.id.hhv_txt_quick_replenishment to "/common/web"
        )) {
            header.findViewById<View>(id).performClick()
            val intent = AppTest.nextRoute()
            assertEquals(route, path(intent))
            if (route == "/common/web") assertEquals("平台介绍", intent.getStringExtra("webTitle"))
        }
    }

    @Test
    fun noticeLiveCardAndRecommendedStoreOpenTheirScreens() {
        openHome()
        // The notices scroll in a marquee inside the notice row, one child per notice, in the
        // order checked at the top.
        val notices = row(home.getNoticeAdapter()!!).findViewById<com.gongwen.marqueen.MarqueeView<*, *>>(R.id.imdnv_mv_demand_content)
        notices.getChildAt(0).performClick()
        AppTest.nextRoute().let {
            assertEquals("/storeModule/storeMain", path(it))
            assertEquals("205", it.getStringExtra("shopId"))
        }
        // a platform notice (note_id 0) leads nowhere
        notices.getChildAt(2).performClick()
        AppTest.waitUntil { true }
        // Nothing is started for the platform notice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // The live card opens the live list.
        row(home.getLiveModuleAdapter()!!).performClick()
        assertEquals("/live/liveList", path(AppTest.nextRoute()))

        // The first recommended store is shop 201.
        row(section<RecStoreAdapter>(), 0).performClick()
        AppTest.nextRoute().let {
            assertEquals("/storeModule/storeMain", path(it))
            assertEquals("201", it.getStringExtra("shopId"))
        }
    }

    @Test
    fun videoModuleOpensTheLiveRoomAndTheVideoList() {
        openHome()
        val video = row(home.getVideoModuleAdapter()!!)
        // The picture passes the live as a serialized StartLiveBean, with its viewers' ids in this
        // order.
        video.findViewById<View>(R.id.ivmv_iv_video_pic).performClick()
        AppTest.nextRoute().let {
            assertEquals("/bLive/audiencePlayer", path(it))
            val live = it.getSerializableExtra("live_data") as StartLiveBean
            assertEquals(501, live.liveId)
            assertEquals("衣尚坊", live.shopName)
            assertEquals(listOf(1002, 1003, 1001), live.userList.map { u -> u.userId })
        }
        // The bottom entry opens the video list at page 0.
        video.findViewById<View>(R.id.iv_bottom).performClick()
        AppTest.nextRoute().let {
            assertEquals("/bVideoClip/videolist", path(it))
            assertEquals(0, it.getIntExtra("page", -1))
        }
    }

    @Test
    fun productOpensItsDetailOrAsksTheShopServiceWhenThePriceIsHidden() {
        openHome(1002)
        // All 40 products are loaded so that 3002, 3013 and 3004 are in the list. at() would give
        // -1 for a missing id.
        loadMore()
        AppTest.waitUntil { products() == 32 }
        loadMore()
        AppTest.waitUntil { products() == 40 }
        val adapter = section<RecProductAdapter>()
        fun at(productId: Int) = productIds().indexOf(productId)

        row(adapter, at(3002)).findViewById<View>(R.id.irpv_txt_to_store).performClick()
        assertEquals("202", AppTest.nextRoute().getStringExtra("shopId"))
        row(adapter, at(3002)).performClick()
        assertEquals("3002", AppTest.nextRoute().getStringExtra("productId"))
        // is_show 0: the shop's service instead of the detail
        row(adapter, at(3013)).performClick()
        // The chat goes to the shop's service account "kf213" and carries the product and shop
        // ids.
        AppTest.nextRoute().let {
            assertEquals("/IMModule/chatView", path(it))
            assertEquals("kf213", (it.getSerializableExtra("chatInfo") as ChatInfo).id)
            assertEquals(3013, it.getIntExtra("productId", 0))
            assertEquals("213", it.getStringExtra("shopId"))
        }
        // Product 3004's shop has no service account, so asking a price ends in a toast.
        row(adapter, at(3004)).findViewById<View>(R.id.irpv_txt_ask_price).performClick()
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "该店铺暂无客服" }
    }

    @Test
    fun askPriceNeedsACertifiedMember() {
        openHome(1001)
        row(section<RecProductAdapter>()).findViewById<View>(R.id.irpv_txt_ask_price).performClick()
        AppTest.waitUntil { true }
        // User 1001's ask-price click leaves the customer-service id unset, while user 1002's
        // clicks above reach the shop-service lookup.
        assertNull(home.mViewModel.storeCustomerServiceIdLiveData.value)
    }

    @Test
    fun aRecreatedViewShowsItsSectionsAgainAndTheOldOneHearsNoEvents() {
        openHome()
        // The row count and the product page value are kept, to compare with those of the
        // recreated view.
        val count = home.requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter!!.itemCount
        val firstPage = home.mViewModel.productListLiveData.value
        // Detaching drops the view, and the fragment must then be off the EventBus.
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(home))
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        // The identity check waits for a fresh product page, so the new view is counted only once
        // it has loaded again.
        AppTest.waitUntil {
            home.mViewModel.productListLiveData.value !== firstPage &&
                home.requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter!!.itemCount == count
        }
        // a page is added once, by the new view's observer alone
        loadMore()
        // Waits for at least 32, then requires exactly 32, so a page appended twice would show as
        // 48.
        AppTest.waitUntil { products() >= 32 }
        assertEquals(32, products())
    }

    /** Lays the home list out as a tall screen: each section's rows are bound. */
    private fun layOut(): RecyclerView = home.requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).apply {
        // An exact 8000-pixel height gives room for every section's rows to be laid out and bound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }

    @Test
    fun theReloadEventDropsTheLiveCardWithoutLivesAndBringsItBackInItsPlace() {
        openHome()
        // The live card's section index before the reload, to check that the card returns to the
        // same place.
        val place = sections().indexOfFirst { it === home.getLiveModuleAdapter() }
        layOut()
        // Lives 501 to 517 in the stub, with their states saved so they can be restored.
        val lives = (501..517).map { StubServer.find("lives", "live_id", "$it") }
        val states = lives.map { it.get("live_state").asInt }
        // Setting every live to state 4 and posting the "BuyerHomeFragment" string reloads the
        // tab. The live card is dropped and the video entry with typeId 0 goes with it.
        lives.forEach { it.addProperty("live_state", 4) }
        EventBus.getDefault().post("BuyerHomeFragment")
        AppTest.waitUntil { home.getLiveModuleAdapter() == null }
        layOut()
        assertEquals(listOf(2, 3), home.getVideoModuleAdapter()!!.getVideoList()!!.map { it.typeId })

        // With the states restored, a second reload brings the card back at its old index.
        lives.zip(states).forEach { (live, state) -> live.addProperty("live_state", state) }
        EventBus.getDefault().post("BuyerHomeFragment")
        AppTest.waitUntil { home.getLiveModuleAdapter() != null }
        assertEquals(place, sections().indexOfFirst { it === home.getLiveModuleAdapter() })
        val list = layOut()
        // Exactly one laid-out child is the live card, and it must have real height, not an empty
        // slot.
        val card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .single { it is com.belromex.bhome.viewholder.LiveModuleHolder }
        assertTrue(card.itemView.height > 0)
    }
}
