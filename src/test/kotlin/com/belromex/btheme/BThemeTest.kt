/*
 * Drives the theme list and detail screens against the stub server, with member 1001 logged in
 * before each test. openThemes follows the routed path: it navigates, takes the resulting intent
 * from AppTest.nextRoute, and builds the activity from it. Results arrive asynchronously, so the
 * tests wait on adapter counts or live data instead of asserting at once. themes() reaches into
 * the stub server's data, letting one test empty the theme list and then restore it; that test
 * must put the saved rows back itself. The detail tests build BThemeDetailActivity directly from a
 * themeId extra.
 */
package com.belromex.btheme

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.btheme.ui.BThemeDetailActivity
import com.belromex.btheme.ui.BThemeMainActivity
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BThemeTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /**
     * Reads the private static "db" field by reflection; get(null) works only because the field is
     * static. It returns the live array, so clearing it or adding to it changes what the stub
     * server serves on the next request.
     */
    private fun themes(): JsonArray =
        (StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject).getAsJsonArray("themes")

    private fun openThemes(): BThemeMainActivity {
        ARouter.getInstance().build("/bTheme/productTheme").navigation(RuntimeEnvironment.getApplication())
        val intent = AppTest.nextRoute()
        // Checking the resolved class first makes a broken route mapping fail here, rather than
        // later as a missing view.
        assertEquals(BThemeMainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BThemeMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun themeListPagesAndARowOpensItsDetail() {
        val activity = openThemes()
        val list = activity.findViewById<RecyclerView>(R.id.btm_rv_theme_list)
        // 16 rows is the first page, and the later count of 18 means page 2 adds the remaining
        // two.
        AppTest.waitUntil { list.adapter!!.itemCount == 16 }
        // video themes (type 2) show the play mark, picture themes (type 1) do not; 3 products a row
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.itv_iv_video_play).visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itv_iv_video_play).visibility)
        assertEquals(3, first.findViewById<RecyclerView>(R.id.itv_rv_product_list).adapter!!.itemCount)

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.btm_srl_content)
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(refresh, "IMember/FindSubject")
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        AppTest.waitUntil { list.adapter!!.itemCount == 18 }

        // first is the row captured before paging, and it still belongs to the first theme, whose
        // id is 501.
        first.performClick()
        val detail = AppTest.nextRoute()
        assertEquals(BThemeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(501, detail.getIntExtra("themeId", 0))
    }

    @Test
    fun noThemesShowsTheEmptyViewAndItsClickReloads() {
        // deepCopy is needed because clearing asList() empties this same array, so a plain
        // reference would lose the rows too.
        val saved = themes().deepCopy()
        themes().asList().clear()
        val activity = openThemes()
        val list = activity.findViewById<RecyclerView>(R.id.btm_rv_theme_list)
        val empty = { findText(activity.window.decorView, "暂无数据") }
        AppTest.waitUntil { empty() != null }
        // With no themes, the refresh layout is made INVISIBLE rather than GONE, and the empty
        // view shows in its place.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btm_srl_content).visibility)

        // The rows go back before the click, so the reload that the click starts gets the full
        // first page of 16.
        themes().addAll(saved)
        empty()!!.performClick()
        AppTest.waitUntil { list.adapter!!.itemCount == 16 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btm_srl_content).visibility)
    }

    @Test
    fun detailShowsTheThemeAndAProductOpensItsDetail() {
        // Marking the product detail route as outside means that navigating there comes back from
        // nextRoute as an intent whose PATH extra holds the route.
        TestRoutes.outside("/productDetail/productDetail")
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BThemeDetailActivity::class.java).putExtra("themeId", 502)
        val activity = Robolectric.buildActivity(BThemeDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.abfpm_rv_product_list)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        AppTest.waitUntil { adapter.data.size == 3 }
        assertEquals("通勤衬衫专辑", activity.findViewById<TextView>(R.id.itdhv_txt_theme_title).text.toString())
        assertEquals("通勤衬衫，档口精选好货", activity.findViewById<TextView>(R.id.itdhv_txt_theme_desc).text.toString())

        // the header is row 0, the first product row 1
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val route = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail", route.getStringExtra(TestRoutes.PATH))
        assertEquals("3004", route.getStringExtra("productId"))
    }

    @Test
    fun unknownThemeShowsNoDetail() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BThemeDetailActivity::class.java).putExtra("themeId", 999)
        val activity = Robolectric.buildActivity(BThemeDetailActivity::class.java, intent).setup().get()
        // This waits on the view model and not the adapter, because for an unknown theme the
        // adapter never changes, so there would be nothing to wait for.
        AppTest.waitUntil { activity.mViewModel.themeDetailInfoLiveData.value != null }
        val adapter = activity.findViewById<RecyclerView>(R.id.abfpm_rv_product_list).adapter as BaseQuickAdapter<*, *>
        // Theme 999 is not in the stub data, so the screen adds no header and no product rows.
        assertEquals(0, adapter.headerLayoutCount)
        assertEquals(0, adapter.data.size)
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text exactly; returns
     * the first match or null. isShown rules out views inside hidden parents, such as a hidden
     * empty view.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
