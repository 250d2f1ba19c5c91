/*
 * Tests the commodity-zone screen opened through its ARouter route with different extras. Each
 * test calls open, which navigates, takes the started intent and builds the activity from it. open
 * also sets the shared lateinit fields for the list and its adapter. The first test covers a
 * building, with its banner, shop and product taps, map link and display-mode switch. The second
 * covers a zone with paging, refresh and the market filter, and the third an unknown zone's empty
 * state.
 */
package com.belromex.storegeneral

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bfindstore.pull
import com.belromex.bfindstore.row
import com.belromex.storegeneral.adapter.ShopListAdapter
import com.belromex.storegeneral.ui.BStoreGeneralActivity
import com.belromex.testing.AppTest
import com.zhpan.bannerview.BannerViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BStoreGeneralActivityTest {
    /**
     * These fields are set only by open, so each test must call it before touching them.
     */
    private lateinit var activity: BStoreGeneralActivity
    private lateinit var list: RecyclerView
    private lateinit var adapter: ShopListAdapter

    @Before
    fun login() {
        AppTest.startServerAndLogin(1001)
        // These three destinations are left to the larger program, so tapping them yields an
        // intent that nextRoute can read.
        TestRoutes.outside("/storeModule/storeMain", "/productDetail/productDetail", "/bHome/homeMain/map")
    }

    /** Opens the zone through its route with the extras the caller gives. */
    private fun open(extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit) {
        // The caller's extras are added to the postcard before navigation. The activity is built
        // from the started intent, so it sees them as a real route would pass them.
        ARouter.getInstance().build("/bStoreGeneral/commodityZone").also(extras).navigation(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(BStoreGeneralActivity::class.java, AppTest.nextRoute()).setup().get()
        list = activity.findViewById(R.id.absg_rv_shop_list)!!
        adapter = list.adapter as ShopListAdapter
    }

    /**
     * Shop names in adapter order, compared as an ordered list.
     */
    private fun names() = adapter.data.map { it.shop_name }

    @Test
    fun aBuildingTileShowsItsBannerShopsAndMap() {
        // typeId and buildingId are ints here, while title and mapId are strings. The toolbar
        // title and the map route are checked against these values.
        open { it.withInt("typeId", 111).withString("title", "白马A座").withInt("buildingId", 111).withString("mapId", "m111") }
        AppTest.waitUntil { adapter.itemCount == 4 }
        assertEquals(listOf("衣尚坊", "素色女装", "森系物语", "甜心小屋"), names())
        assertEquals("白马A座", activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
        val banner = activity.findViewById<BannerViewPager<*, *>>(R.id.absg_banner)!!
        // The banner's items load separately from the shops, so the test waits for its two
        // entries.
        AppTest.waitUntil { banner.adapter!!.data.size == 2 }

        list.row(0).performClick()
        // shopId arrives as the string "201", not an int.
        assertEquals("201", AppTest.nextRoute().getStringExtra("shopId"))
        list.row(0).findViewById<View>(R.id.rl_s_image_2).performClick()
        var intent = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("3021", intent.getStringExtra("productId"))

        activity.findViewById<View>(R.id.absg_txt_map)!!.performClick()
        intent = AppTest.nextRoute()
        assertEquals("/bHome/homeMain/map", intent.getStringExtra(TestRoutes.PATH))
        // Tapping the map forwards the title as buildingName, together with the buildingId and
        // mapId given at open.
        assertEquals("白马A座", intent.getStringExtra("buildingName"))
        assertEquals(111, intent.getIntExtra("buildingId", 0))
        assertEquals("m111", intent.getStringExtra("mapId"))

        activity.findViewById<CheckBox>(R.id.absg_cb_mode)!!.performClick()
        // row(0) is fetched again after the switch, because its image block must now be GONE.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.rl_s_image_content).visibility)
    }

    @Test
    fun aZoneOfTheBarPagesRefreshesAndFiltersByMarket() {
        // typeId is a string "0" here but an int 111 in the building test.
        open { it.withString("typeId", "0") }
        AppTest.waitUntil { adapter.itemCount == 16 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.absg_txt_map)!!.visibility)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.absg_srl_content)!!
        // A load-more raises the list from 16 to 20, so the second page has 4 shops. The following
        // refresh brings it back to 16, replacing the rows rather than appending.
        refresh.pull(more = true)
        AppTest.waitUntil { adapter.itemCount == 20 }
        refresh.pull()
        AppTest.waitUntil { adapter.itemCount == 16 }

        activity.findViewById<CheckBox>(R.id.absg_cb_market)!!.performClick()
        val markets = activity.findViewById<RecyclerView>(R.id.absg_rv_market_list)!!
        assertEquals(View.VISIBLE, markets.visibility)
        AppTest.waitUntil { markets.adapter!!.itemCount == 3 }
        // Row 2, the third market, narrows the shops to 6, hides the market list and puts the
        // market's name on the checkbox.
        markets.row(2).performClick()
        AppTest.waitUntil { adapter.itemCount == 6 }
        assertEquals(View.GONE, markets.visibility)
        assertEquals("沙河服装城", activity.findViewById<CheckBox>(R.id.absg_cb_market)!!.text.toString())
    }

    @Test
    fun aZoneWithoutShopsShowsTheEmptyState() {
        // typeId "999" has no shops in the seed.
        open { it.withString("typeId", "999") }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.absg_srl_content)!!
        // The empty state hides the refresh layout as INVISIBLE, not GONE.
        AppTest.waitUntil { refresh.visibility == View.INVISIBLE }
        // The refresh layout's parent then has exactly two children.
        assertEquals(2, (refresh.parent as ViewGroup).childCount)
        AppTest.waitUntil { activity.findViewById<View>(R.id.absg_banner)!!.visibility == View.GONE }
    }
}
