/*
 * Exercises two screens against the stub server: the clip screen with its tabs, and the video
 * list. Member 1001 is logged in before each test, and one test switches to 1002. open() routes,
 * takes the intent from AppTest.nextRoute and builds whatever activity class that intent names. A
 * tab's fragment exists only after the pager has created it, so the tests select the tab and let
 * posted work run before page() looks the fragment up by its "typeName" argument. loadMore() calls
 * the refresh layout's private listener by reflection. One test adds a clip to the stub server's
 * data.
 */
package com.belromex.bvideoclip

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bvideoclip.ui.BVideoClipActivity
import com.belromex.bvideoclip.ui.NewsVideoActivity
import com.belromex.bvideoclip.ui.VideoListFragment
import com.belromex.res.ui.VideoPlayerActivity
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BVideoClipTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /**
     * The "page" extra is only put on the postcard when a value is given.
     */
    private fun open(route: String, page: Int? = null): android.app.Activity {
        ARouter.getInstance().build(route).apply { if (page != null) withInt("page", page) }
            .navigation(RuntimeEnvironment.getApplication())
        val intent = AppTest.nextRoute()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
    }

    private fun BVideoClipActivity.page(name: String): Fragment =
        supportFragmentManager.fragments.first { it.arguments?.getString("typeName") == name }

    /**
     * SmartRefreshLayout keeps this listener private, so it is read by reflection and called
     * directly instead of simulating a pull.
     */
    private fun loadMore(refresh: SmartRefreshLayout) =
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(refresh) as OnLoadMoreListener).onLoadMore(refresh)

    @Test
    fun clipTabsFollowTheFixedOnesAndAClipPlays() {
        // Logging in again as 1002 replaces the @Before login, because the follow tab's contents
        // depend on which shop the member follows.
        AppTest.startServerAndLogin(1002)
        val activity = open("/bVideoClip/videoClip") as BVideoClipActivity
        val tabs = activity.findViewById<TabLayout>(R.id.abvc_tb_content)
        // Seven tabs means the three fixed ones plus four categories from the server, so the test
        // waits for the count before reading the labels.
        AppTest.waitUntil { tabs.tabCount == 7 }
        assertEquals(listOf("关注", "精选", "上新", "女装", "男装", "童装", "配饰"), (0 until 7).map { tabs.getTabAt(it)!!.text.toString() })
        // 关注 (type_id 0) holds the clips of the shop the member follows (201): 701 and 711
        val list = activity.page("关注").requireView().findViewById<RecyclerView>(R.id.fbvcl_rv_list)
        AppTest.waitUntil { list.adapter!!.itemCount == 2 }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = AppTest.nextRoute()
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // The click passes the clip's video URL, shop head image, product image, shop id and
        // product id to the player as extras.
        assertEquals("http://127.0.0.1:18080/video/c701.mp4", play.getStringExtra("videoPath"))
        assertEquals("http://127.0.0.1:18080/img/s201.png", play.getStringExtra("head_image"))
        assertEquals("http://127.0.0.1:18080/img/p1.png", play.getStringExtra("product_image"))
        assertEquals("201", play.getStringExtra("shopId"))
        assertEquals("3001", play.getStringExtra("productId"))
    }

    @Test
    fun aTabLoadsWhenShownAndPagesWithLoadMore() {
        val activity = open("/bVideoClip/videoClip") as BVideoClipActivity
        AppTest.waitUntil { activity.findViewById<TabLayout>(R.id.abvc_tb_content).tabCount == 7 }
        // Showing tab 2 is what makes its fragment load; waitUntil { true } lets that work run
        // before the fragment is looked up.
        activity.findViewById<ViewPager>(R.id.abvc_vp_content).currentItem = 2
        AppTest.waitUntil { true }
        val page = activity.page("上新").requireView()
        val list = page.findViewById<RecyclerView>(R.id.fbvcl_rv_list)
        // 16 is one page; the retry of page 2 after the failed attempts brings the total to 20.
        AppTest.waitUntil { list.adapter!!.itemCount == 16 }
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(page.findViewById(R.id.fbvcl_srl_content), "IMall/FindVideoClip")
        loadMore(page.findViewById(R.id.fbvcl_srl_content))
        AppTest.waitUntil { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun aFailedVideoLoadMoreOrRefreshStopsAndTheRetryAsksTheSamePage() {
        val activity = open("/bVideoClip/videolist", 0) as NewsVideoActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_video)
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart)
        // This list pages by 10, and page 2 adds 2 rows, so a retry that asked for the wrong page
        // would not reach 12.
        AppTest.waitUntil { list.adapter!!.itemCount == 10 }
        AppTest.failedRefreshAndPage(refresh, "IMall/FindVideo")
        AppTest.pull { refresh.autoLoadMore() }
        AppTest.waitUntil { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun anEmptyCategoryShowsTheEmptyViewAndItsClickReloads() {
        val activity = open("/bVideoClip/videoClip") as BVideoClipActivity
        AppTest.waitUntil { activity.findViewById<TabLayout>(R.id.abvc_tb_content).tabCount == 7 }
        // Index 6 is the last category tab, which starts with no clips.
        activity.findViewById<ViewPager>(R.id.abvc_vp_content).currentItem = 6
        AppTest.waitUntil { true }
        val page = activity.page("配饰").requireView()
        val empty = { findText(page, "暂无数据") }
        AppTest.waitUntil { empty() != null }

        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject
        // Copies the first clip with class_id set to 4, so the reload returns exactly one clip.
        // The copy stays in the stub data after the test.
        db.getAsJsonArray("video_clips").add(db.getAsJsonArray("video_clips")[0].asJsonObject.deepCopy().apply { add("class_id", JsonPrimitive(4)) })
        empty()!!.performClick()
        val list = page.findViewById<RecyclerView>(R.id.fbvcl_rv_list)
        AppTest.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fbvcl_srl_content).visibility)
    }

    @Test
    fun videoListPagesAnEmptyPageStepsBackAndAVideoPlays() {
        val activity = open("/bVideoClip/videolist", 0) as NewsVideoActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_video)
        AppTest.waitUntil { list.adapter!!.itemCount == 10 }
        loadMore(fragment.requireView().findViewById(R.id.smart))
        AppTest.waitUntil { list.adapter!!.itemCount == 12 }
        // currentPage is 2 once the second page has loaded.
        assertEquals(2, fragment.currentPage)
        loadMore(fragment.requireView().findViewById(R.id.smart))
        // The third load-more returns an empty Success. currentPage stays 2 and the count stays
        // 12, so an empty page neither advances the page nor changes the list.
        AppTest.waitUntil { fragment.mViewModel.moreVideoListLiveData.value.let { it is com.belromex.base.state.ResultState.Success && it.data.isEmpty() } }
        assertEquals(2, fragment.currentPage)
        assertEquals(12, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = AppTest.nextRoute()
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        assertEquals("http://127.0.0.1:18080/video/v801.mp4", play.getStringExtra("videoPath"))
    }

    /**
     * Same depth-first search as in the other screen tests: the first shown TextView with exactly
     * this text, or null.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
