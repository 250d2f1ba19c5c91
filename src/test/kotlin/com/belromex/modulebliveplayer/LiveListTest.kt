/*
 * Tests the live list screens. The activity shows category tabs plus search and more buttons, and
 * the sub-fragment pages lives 15 at a time with a banner, an empty/retry state and per-item
 * routing. The fragment is hosted in a test activity and driven through its SmartRefreshLayout's
 * load-more and refresh listeners, which are read out of the layout by field name. Item clicks are
 * sent straight to the adapter's item click listener, and the intent each one produces is read
 * with AppTest.nextRoute.
 */
package com.belromex.modulebliveplayer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.common.bean.StartLiveBean
import com.belromex.modulebliveplayer.adapter.LiveItemAdapter
import com.belromex.modulebliveplayer.ui.LiveListActivity
import com.belromex.modulebliveplayer.ui.LiveListSubFragment
import com.belromex.modulebliveplayer.ui.LivePlayerActivity
import com.belromex.modulebliveplayer.ui.LiveRoomAudienceActivity
import com.belromex.modulebliveplayer.ui.LiveVideoPlayerActivity
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.base.state.ResultState
import com.belromex.res.bean.BannerBean
import com.belromex.res.ui.VideoPlayerActivity
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveListTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    private fun list(fragment: LiveListSubFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.llsf_rv_list)

    @Test
    fun liveListPutsTheKindsAfterTheFixedTabs() {
        ARouter.getInstance().build("/live/liveList").navigation()
        val intent = AppTest.nextRoute()
        assertEquals(LiveListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LiveListActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.lla_tabLayout)
        // The server's kinds arrive asynchronously, so the test waits for all 7 tabs before
        // checking their order.
        AppTest.waitUntil { tabs.tabCount == 7 }
        assertEquals(listOf("关注", "精选", "上新", "女装", "男装", "童装", "配饰"), (0 until 7).map { tabs.getTabAt(it)!!.text.toString() })

        TestRoutes.outside("/searchModule/searchMain")
        activity.window.decorView.click(R.id.lla_iv_search)
        val search = AppTest.nextRoute()
        assertEquals("/searchModule/searchMain", search.getStringExtra(TestRoutes.PATH))
        // Search opens with searchType 3, and the more button shows a popup window.
        assertEquals(3, search.getIntExtra("searchType", 0))
        activity.window.decorView.click(R.id.lla_iv_more)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }

    @Test
    fun livesTabShowsBannerAndPagesBy15() {
        val fragment = ARouter.getInstance().build("/live/liveList_fragment").navigation() as LiveListSubFragment
        host(fragment)
        val rv = list(fragment)
        // The first page holds 15 lives, and the banner fills with 2 items.
        AppTest.waitUntil { rv.adapter!!.itemCount == 15 }
        AppTest.rowOnScreen(rv, 1)
        val banner = fragment.requireView().findViewById<BannerViewPager<BannerBean, BannerCommonViewHolder>>(R.id.live_list_banner_viewpager)
        AppTest.waitUntil { banner.adapter?.data?.size == 2 }
        val srl = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content)
        // a failed page says so, and the next load-more asks for it again
        AppTest.allowToast()
        // While FindLive fails, a load-more toasts and leaves currentPage at 1. The next load-more
        // then asks for the second page again, which adds 2 lives for 17.
        AppTest.failing("IMall/FindLive") {
            (srl.listener("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(srl)
            waitToast("网络错误")
        }
        assertEquals(1, fragment.currentPage)
        (srl.listener("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(srl)
        AppTest.waitUntil { rv.adapter!!.itemCount == 17 }
        (srl.listener("mRefreshListener") as OnRefreshListener).onRefresh(srl)
        // A refresh replaces the list with the first page, back to 15, with 直播1号 first.
        AppTest.waitUntil { rv.adapter!!.itemCount == 15 }
        assertEquals("直播1号 新款上架", (rv.adapter as LiveItemAdapter).data[0].live_title)
    }

    @Test
    fun followedTabIsEmptyUntilAFollowAndRetry() {
        // User 1003 follows no shop, so the 关注 tab's list turns invisible and its empty view, the
        // second child of the list's parent, shows.
        AppTest.startServerAndLogin(1003)
        val fragment = LiveListSubFragment.newInstance("关注", 0)
        host(fragment)
        val rv = list(fragment)
        AppTest.waitUntil { rv.visibility == View.INVISIBLE }
        val empty = (rv.parent as android.view.ViewGroup).getChildAt(1)
        AppTest.assertOnScreen(empty)
        // A separate view model follows shop 203 on the server. The fragment picks this up only
        // when its empty view is clicked to reload, which then shows live 503.
        val vm = LiveListVM()
        vm.followStore("203", 1)
        AppTest.waitUntil { vm.attentionLiveData.value is ResultState.Success }
        empty.performClick()
        AppTest.waitUntil { rv.visibility == View.VISIBLE && rv.adapter!!.itemCount == 1 }
        assertEquals("503", (rv.adapter as LiveItemAdapter).data[0].live_id)
    }

    @Test
    fun aLiveOpensByItsStateAndType() {
        val fragment = LiveListSubFragment.newInstance("", 0)
        host(fragment)
        val rv = list(fragment)
        AppTest.waitUntil { rv.adapter!!.itemCount == 15 }
        val adapter = rv.adapter as LiveItemAdapter
        // Finds the item by live_id and invokes the adapter's click listener at that index.
        fun open(liveId: String) = adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, adapter.data.indexOfFirst { it.live_id == liveId })

        // Each live routes by its state and type. 501 opens the audience room with room 80501, 502
        // the pull player, 505 a replay with its video and id, 504 a preview video, and 506 only
        // toasts that it has not started.
        open("501")
        val room = AppTest.nextRoute()
        assertEquals(LiveRoomAudienceActivity::class.java.name, room.component!!.className)
        assertEquals(80501, (room.getSerializableExtra("live_data") as StartLiveBean).roomNo)
        open("502")
        val player = AppTest.nextRoute()
        assertEquals(LivePlayerActivity::class.java.name, player.component!!.className)
        assertEquals("http://127.0.0.1:18080/live/502.flv", (player.getSerializableExtra("live_data") as StartLiveBean).dragUrl)
        open("505")
        val replay = AppTest.nextRoute()
        assertEquals(LiveVideoPlayerActivity::class.java.name, replay.component!!.className)
        assertEquals("http://127.0.0.1:18080/video/rec505.mp4", replay.getStringExtra("videoPath"))
        assertEquals("505", replay.getStringExtra("liveId"))
        open("504")
        val preview = AppTest.nextRoute()
        assertEquals(VideoPlayerActivity::class.java.name, preview.component!!.className)
        assertEquals("http://127.0.0.1:18080/video/pre504.mp4", preview.getStringExtra("videoPath"))
        open("506")
        waitToast("直播还没开始")
    }

    @Test
    fun anUnknownLiveSaysSo() {
        val fragment = LiveListSubFragment.newInstance("", 0)
        host(fragment)
        val rv = list(fragment)
        AppTest.waitUntil { rv.adapter!!.itemCount == 15 }
        // After the list has loaded, StubServer changes live 502's id to 9502, so clicking the
        // listed 502 ends in 直播不存在.
        StubServer.find("lives", "live_id", "502").addProperty("live_id", 9502)
        val adapter = rv.adapter as LiveItemAdapter
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, adapter.data.indexOfFirst { it.live_id == "502" })
        waitToast("直播不存在")
    }
}
