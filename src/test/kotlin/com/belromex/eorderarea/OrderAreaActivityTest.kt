/*
 * Tests the order area screen: a pager of OrderAreaFragment tabs, each listing shops 16 at a time,
 * with a banner of good shops above the list. It runs against the stub server as member 1001.
 * open() routes with an optional typeId, builds the activity, and waits for the pager adapter,
 * because the tabs come from the server. shown() reaches the current tab's fragment through
 * instantiateItem and waits until currentPage is past 1, which means its first page has loaded.
 * The store and product routes are marked outside, so taps come back as intents that carry the
 * route path.
 */
package com.belromex.eorderarea

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.state.ResultState
import com.belromex.common.utils.MmkvHelper
import com.belromex.eorderarea.adapter.StoreListAdapter
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.ui.OrderAreaActivity
import com.belromex.eorderarea.ui.OrderAreaFragment
import com.belromex.eorderarea.viewholder.BannerViewHolder
import com.belromex.testing.AppTest
import com.google.android.material.tabs.TabLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderAreaActivityTest {

    @Before
    fun login() {
        AppTest.startServerAndLogin(1001)
        TestRoutes.outside("/storeModule/storeMain", "/productDetail/productDetail")
    }

    private fun open(typeId: String? = null): OrderAreaActivity {
        val postcard = ARouter.getInstance().build("/eOrderArea/orderArea")
        if (typeId != null) postcard.withString("typeId", typeId)
        // navigation() with no context still produces an intent that AppTest.nextRoute can return.
        postcard.navigation()
        val intent = AppTest.nextRoute()
        val activity = Robolectric.buildActivity(OrderAreaActivity::class.java, intent).setup().get()
        AppTest.waitUntil { pager(activity).adapter != null }
        return activity
    }

    private fun pager(activity: OrderAreaActivity) = activity.findViewById<ViewPager>(R.id.view_pager)

    /** The fragment of the shown tab, once its first page of shops has loaded. */
    private fun shown(activity: OrderAreaActivity): OrderAreaFragment {
        val pager = pager(activity)
        val fragment = pager.adapter!!.instantiateItem(pager, pager.currentItem) as OrderAreaFragment
        // currentPage holds the next page to fetch: 2 after the first load, 3 after the second. It
        // stays put when a load fails.
        AppTest.waitUntil { fragment.currentPage > 1 }
        return fragment
    }

    private fun list(fragment: OrderAreaFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The banner sits inside the list, so it is looked up from the RecyclerView and can be null
     * until that row is bound.
     */
    private fun banner(fragment: OrderAreaFragment) =
        list(fragment).findViewById<BannerViewPager<BarnerBean, BannerViewHolder>>(R.id.banner)

    @Test
    fun tabsAreAllThenTheBusinessCategories() {
        val activity = open()
        assertEquals("订货专区", activity.findViewById<TextView>(R.id.tv_title).text)
        val tabs = activity.findViewById<TabLayout>(R.id.magic_indicator)
        assertEquals(listOf("全部", "女装", "男装", "童装", "配饰"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val pages = activity.mFragmentsArgs()
        // The "全部" tab has class_id -1 and the categories have 1 to 4. With no typeId routed,
        // every tab gets "0".
        assertEquals(listOf(-1, 1, 2, 3, 4), pages.map { it.first })
        assertEquals(setOf("0"), pages.map { it.second }.toSet())
    }

    /**
     * Builds one (class_id, typeId) pair for each pager position from the arguments of that
     * position's fragment.
     */
    private fun OrderAreaActivity.mFragmentsArgs() = (0 until pager(this).adapter!!.count).map {
        val args = (pager(this).adapter!!.instantiateItem(pager(this), it) as OrderAreaFragment).requireArguments()
        args.getInt("class_id") to args.getString("typeId")
    }

    @Test
    fun typeOneIsTheNewGoodsAreaWithItsOwnShops() {
        // typeId "1" changes both the title and the shop set: the list holds only shops 203, 205,
        // 210 and 216.
        val activity = open("1")
        assertEquals("发现新品", activity.findViewById<TextView>(R.id.tv_title).text)
        val adapter = list(shown(activity)).adapter as StoreListAdapter
        assertEquals(listOf(203, 205, 210, 216), adapter.data.map { it.shop_id })
        val row = list(shown(activity)).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("30件  上新", row.findViewById<TextView>(R.id.olisl_tv_status).text)
    }

    @Test
    fun bannerShowsTheGoodShopsAndOpensProductsAndStore() {
        val fragment = shown(open())
        val banner = banner(fragment)
        // Waits for both the five beans and the bound title, because the beans load before the
        // banner shows its first shop.
        AppTest.waitUntil { fragment.barnerBeans.size == 5 && banner.findViewById<TextView>(R.id.obi_banner_tv_title).text == "衣尚坊" }
        assertEquals(listOf(201, 202, 209, 213, 215), fragment.barnerBeans.map { it.shop_id })
        assertEquals("白马A座 1F-01", banner.findViewById<TextView>(R.id.obi_banner_tv_desc).text)
        assertEquals("50+", banner.findViewById<TextView>(R.id.obi_tv_num).text)
        banner.findViewById<View>(R.id.obi_banner_iv2).performClick()
        var intent = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("3021", intent.getStringExtra("productId"))
        (banner.findViewById<View>(R.id.obi_banner_iv1).parent.parent as View).performClick()
        intent = AppTest.nextRoute()
        assertEquals("/storeModule/storeMain", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("201", intent.getStringExtra("shopId"))
    }

    @Test
    fun aShopWithOneShownProductIsPaddedWithItsHeadImage() {
        val fragment = shown(open())
        AppTest.waitUntil { fragment.barnerBeans.size == 5 }
        // Bean 3 is shop 213, which has a single shown product.
        val bean = fragment.barnerBeans[3]
        val holder = BannerViewHolder(View.inflate(fragment.context, R.layout.orderarea_barner_item, null))
        // bindData pads the bean's img_list in place to three entries, filling the gaps with the
        // head image. A tap on the first image still opens the real product, 3033.
        holder.bindData(bean, 3, 5)
        assertEquals(listOf("http://127.0.0.1:18080/img/p33.png", bean.head_img, bean.head_img), bean.img_list.map { it.show_img })
        holder.view.findViewById<View>(R.id.obi_banner_iv1).performClick()
        assertEquals("3033", AppTest.nextRoute().getStringExtra("productId"))
    }

    @Test
    fun aPlaceholderBannerImageTapDoesNotCrash() {
        // While the block runs, AppTest.failing makes the GoodShop request fail, so the banner
        // shows placeholder images. Tapping one must still route to product detail.
        val fragment = AppTest.failing("IMember/GoodShop") {
            shown(open()).also { AppTest.waitUntil { it.mViewModel.getGoodShopLiveData.value is ResultState.Error } }
        }
        AppTest.waitUntil { banner(fragment)?.findViewById<View>(R.id.obi_banner_iv1) != null }
        banner(fragment).findViewById<View>(R.id.obi_banner_iv1).performClick()
        assertEquals("/productDetail/productDetail", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
    }

    @Test
    fun shopListPagesBy16AndARowOpensItsStore() {
        val fragment = shown(open())
        val adapter = list(fragment).adapter as StoreListAdapter
        assertEquals(16, adapter.data.size)
        val row = list(fragment).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("衣尚坊", row.findViewById<TextView>(R.id.olisl_tv_title).text)
        assertEquals("100件  预售", row.findViewById<TextView>(R.id.olisl_tv_status).text)
        row.performClick()
        val intent = AppTest.nextRoute()
        assertEquals("/storeModule/storeMain", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("201", intent.getStringExtra("shopId"))
        // Calls the fragment's own onLoadMore, which is the handler the refresh layout would call.
        fragment.onLoadMore(fragment.requireView().findViewById(R.id.smart_refresh_layout))
        AppTest.waitUntil { fragment.currentPage == 3 }
        // After page 2, the list holds all 20 shops in order, 201 to 220.
        assertEquals((201..220).toList(), adapter.data.map { it.shop_id })
    }

    @Test
    fun aFailedLoadKeepsThePage() {
        val fragment = shown(open())
        val adapter = list(fragment).adapter as StoreListAdapter
        // An unknown userId makes the load-more fail. currentPage stays 2, and after 1001 is
        // restored the retry fetches page 2 and the list reaches 20.
        MmkvHelper.getInstance().putObject("userId", "9999")
        fragment.onLoadMore(fragment.requireView().findViewById(R.id.smart_refresh_layout))
        AppTest.waitUntil { fragment.mViewModel.findBookLiveData.value is ResultState.Error }
        assertEquals(2, fragment.currentPage)
        MmkvHelper.getInstance().putObject("userId", "1001")
        fragment.onLoadMore(fragment.requireView().findViewById(R.id.smart_refresh_layout))
        AppTest.waitUntil { fragment.currentPage == 3 }
        assertEquals(20, adapter.data.size)
    }

    @Test
    fun anEmptyCategoryShowsTheEmptyText() {
        val activity = open()
        // Tab 4 is the last category, which has no shops, so the list is empty and the empty text
        // is shown.
        activity.findViewById<TabLayout>(R.id.magic_indicator).getTabAt(4)!!.select()
        val fragment = shown(activity)
        assertEquals(0, (list(fragment).adapter as StoreListAdapter).data.size)
        assertEquals("暂无数据", fragment.requireView().findViewById<TextView>(R.id.ole_tv_text).text)
    }
}
