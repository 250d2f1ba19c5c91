/*
 * Tests the live player, the audience room and the replay screen, logged into StubServer and the
 * IM manager as 1001, with the IM session logged out after each test. The room helper builds a
 * StartLiveBean whose room number, 80000 + liveId, is also the IM group the player joins. Chat is
 * driven by IM calls and by TextBean events on EventBus, and sent texts are read back from the
 * manager. Viewer counts and follows are checked in StubServer's lives and attents tables, and the
 * player's private mLivePlayer is read by reflection to see whether it plays.
 */
package com.belromex.modulebliveplayer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.common.bean.StartLiveBean
import com.belromex.common.bean.TextBean
import com.belromex.common.bean.User
import com.belromex.modulebliveplayer.ui.LivePlayerActivity
import com.belromex.modulebliveplayer.ui.LiveRoomAudienceActivity
import com.belromex.modulebliveplayer.ui.LiveVideoPlayerActivity
import com.belromex.modulebliveplayer.utils.LivePlayerImpl
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.gson.JsonPrimitive
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.TUILiveRoomAudienceLayout
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    /**
     * The shared IM manager. It is logged in before each test and out after, so a test that logs
     * out early leaves the next one unaffected.
     */
    private val im = V2TIMManager.getInstance()

    @Before
    fun login() {
        AppTest.startServerAndLogin(1001)
        im.login("1001", "", null)
    }

    @After
    fun logout() = im.logout(null)

    /**
     * For liveId 502 this gives room 80502 and pull URL .../live/502.flv. The header shows 49 as
     * the fan count, and attent sets the initial follow label.
     */
    private fun room(liveId: Int, shopId: Int, shopName: String, attent: Boolean) = StartLiveBean(
        liveId, 80000 + liveId, "http://127.0.0.1:18080/live/$liveId.flv", shopId, shopName, null, 49, attent,
        listOf(User(1003, "潮童小铺", null))
    )

    private fun viewers(liveId: String) = StubServer.find("lives", "live_id", liveId).getAsJsonArray("viewers")

    /**
     * True only when shop's attents row exists and belongs to 1001; a missing row or field yields
     * false through the safe calls.
     */
    private fun follows(shopId: Int) = StubServer.find("attents", "shop_id", shopId.toString())?.get("user_id")?.asInt == 1001

    private fun player(bean: StartLiveBean) = Robolectric.buildActivity(
        LivePlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity::class.java).putExtra("live_data", bean)
    ).setup().get()

    /**
     * Casts every child of the chat group to TextView, so any other child view would fail the
     * cast.
     */
    private fun texts(group: ViewGroup) = (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }

    @Test
    fun playerPlaysThePullUrlAndAsksTheViewerCountEvery30s() {
        val activity = player(room(502, 202, "锦绣年华", false))
        val root = activity.window.decorView
        assertEquals("锦绣年华", root.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("49", root.findViewById<TextView>(R.id.tv_fans).text.toString())
        assertEquals("关注", root.findViewById<TextView>(R.id.tv_attention).text.toString())
        val count = root.findViewById<TextView>(R.id.tv_count)
        // The count starts at 1 from StubServer's viewers of live 502.
        AppTest.waitUntil { count.text.toString() == "1" }
        val livePlayer = LivePlayerActivity::class.java.getDeclaredField("mLivePlayer").apply { isAccessible = true }.get(activity)
        assertTrue((livePlayer as LivePlayerImpl).isPlaying)

        viewers("502").add(1004)
        // With viewer 1004 added, advancing the main looper by 30 s triggers the periodic count
        // query, which then shows 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        AppTest.waitUntil { count.text.toString() == "2" }
    }

    @Test
    fun playerChatJoinsTheRoomShowsItsMessagesAndSends() {
        val activity = player(room(502, 202, "锦绣年华", false))
        val root = activity.window.decorView
        assertTrue(im.joinedGroups.contains("80502"))
        im.receiveGroupTextMessage("80502", V2TIMGroupMemberInfo("1003", "潮童小铺"), "有现货吗")
        im.memberEnter("80502", mutableListOf(V2TIMGroupMemberInfo("1002", "")))
        val chat = root.findViewById<ViewGroup>(R.id.layout_chat)
        // A received text shows as "name: text". An entering member with an empty nickname is
        // announced by its id.
        assertEquals(listOf("潮童小铺: 有现货吗", "通知: 1002 进入直播间"), texts(chat))

        // An empty input is refused with a toast.
        root.click(R.id.tv_send)
        waitToast("请输入要发送的内容")
        root.findViewById<EditText>(R.id.et_send).setText("红色L码还有吗")
        root.click(R.id.tv_send)
        // Both the typed text and the TextBean event are sent to group 80502. The chat shows the
        // event's text under 1001, and the input is cleared.
        EventBus.getDefault().post(TextBean("要两件"))
        assertEquals(listOf("红色L码还有吗", "要两件"), im.getSentTexts("80502"))
        assertEquals("1001: 要两件", texts(chat).last())
        assertEquals("", root.findViewById<EditText>(R.id.et_send).text.toString())
    }

    @Test
    fun playerChatWithoutAnImLoginAsksToLogInAgain() {
        // With the IM logged out first, the player still opens, but sending asks the user to log
        // in again.
        im.logout(null)
        val root = player(room(502, 202, "锦绣年华", false)).window.decorView
        root.findViewById<EditText>(R.id.et_send).setText("在吗")
        root.click(R.id.tv_send)
        waitToast("登录异常,请重新登录")
    }

    @Test
    fun playerFollowsOpensTheGoodsAndLeavesOnClose() {
        TestRoutes.outside("/goods/liveList")
        // 1001 is added to the viewers so that leaving the room shows up as its removal.
        viewers("502").add(1001)
        // the seed's member follows shop 202: unfollowed first, as the room says, so that the follow's wait waits for it
        StubServer.find("attents", "shop_id", "202").addProperty("shop_id", 0)
        val activity = player(room(502, 202, "锦绣年华", false))
        val root = activity.window.decorView
        val attention = root.findViewById<TextView>(R.id.tv_attention)
        // The label flips at once, while the server's attents table catches up asynchronously,
        // hence the waits.
        attention.performClick()
        assertEquals("已关注", attention.text.toString())
        AppTest.waitUntil { follows(202) }
        attention.performClick()
        assertEquals("关注", attention.text.toString())
        AppTest.waitUntil { !follows(202) }

        // The cart button routes to the goods list carrying this live's bean.
        root.click(R.id.iv_car)
        val goods = AppTest.nextRoute()
        assertEquals("/goods/liveList", goods.getStringExtra(TestRoutes.PATH))
        assertEquals(502, (goods.getSerializableExtra("liveInfo") as StartLiveBean).liveId)

        // Close removes 1001 from the viewers and finishes the activity.
        root.click(R.id.iv_close)
        AppTest.waitUntil { !viewers("502").contains(JsonPrimitive(1001)) }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPlayerEndedWithoutItsCloseButtonStopsItsStreamAndChat() {
        val controller = Robolectric.buildActivity(
            LivePlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity::class.java).putExtra("live_data", room(502, 202, "锦绣年华", false))
        ).setup()
        val livePlayer = LivePlayerActivity::class.java.getDeclaredField("mLivePlayer").apply { isAccessible = true }.get(controller.get()) as LivePlayerImpl
        val chat = controller.get().window.decorView.findViewById<ViewGroup>(R.id.layout_chat)
        // The lifecycle is driven to destroy without close. Afterwards the player has stopped, and
        // a later group message adds no chat row.
        controller.pause().stop().destroy()
        assertFalse(livePlayer.isPlaying)
        im.receiveGroupTextMessage("80502", V2TIMGroupMemberInfo("1003", "潮童小铺"), "有现货吗")
        assertEquals(0, chat.childCount)
    }

    @Test
    fun anAudienceRoomWithNoLiveToShowCloses() {
        // Without a live_data extra, the audience room finishes during create.
        assertTrue(Robolectric.buildActivity(LiveRoomAudienceActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun aMissingGoodsRouteLeavesThePlayerOpen() {
        val activity = player(room(502, 202, "锦绣年华", false))
        // With no /goods/liveList route made available, a cart click leaves the player running.
        activity.window.decorView.click(R.id.iv_car)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun audienceRoomStartsWithTheLiveFollowsSendsAndCloses() {
        TestRoutes.outside("/goods/liveList")
        viewers("501").add(1001)
        // The bean has attent true, so the audience layout starts on 已关注 in room 80501.
        ARouter.getInstance().build("/bLive/audiencePlayer").withSerializable("live_data", room(501, 201, "衣尚坊", true)).navigation()
        val activity = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, AppTest.nextRoute()).setup().get()
        val layout = activity.findViewById<TUILiveRoomAudienceLayout>(R.id.layout_room_audience)
        assertEquals(80501, layout.roomId)
        val attention = layout.findViewWithTag<TextView>("attention")
        assertEquals("已关注", attention.text.toString())
        attention.performClick()
        assertEquals("关注", attention.text.toString())
        AppTest.waitUntil { !follows(201) }

        // In this room's chat a TextBean shows as the bare text, without the "1001: " prefix the
        // player uses.
        EventBus.getDefault().post(TextBean("看看这件"))
        assertEquals(listOf("看看这件"), texts(layout.findViewWithTag("chat")))
        layout.findViewWithTag<View>("shop").performClick()
        assertEquals("/goods/liveList", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
        layout.findViewWithTag<View>("close").performClick()
        AppTest.waitUntil { !viewers("501").contains(JsonPrimitive(1001)) }
        assertTrue(activity.isFinishing)

        // without the extra, the room last entered comes back
        val again = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java).setup().get()
        assertEquals(80501, again.findViewById<TUILiveRoomAudienceLayout>(R.id.layout_room_audience).roomId)
    }

    @Test
    fun replayPlaysItsVideoAndOpensTheGoodsOnceTheLiveHasLoaded() {
        TestRoutes.outside("/goods/liveList")
        val url = "http://127.0.0.1:18080/video/rec505.mp4"
        val activity = Robolectric.buildActivity(
            LiveVideoPlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveVideoPlayerActivity::class.java).putExtra("videoPath", url).putExtra("liveId", "505")
        ).setup().get()
        val video = activity.findViewById<NormalGSYVideoPlayer>(R.id.video_view)
        // The replay plays its URL at once, with the fullscreen button hidden.
        assertEquals(url, video.url)
        assertEquals(NormalGSYVideoPlayer.CURRENT_STATE_PLAYING, video.currentState)
        assertEquals(View.GONE, video.fullscreenButton.visibility)
        // The cart works only after startLiveBean for live 505 has loaded. Its route then carries
        // that bean and isVideo true.
        AppTest.waitUntil { activity.startLiveBean != null }
        activity.findViewById<View>(R.id.iv_car).performClick()
        val goods = AppTest.nextRoute()
        assertEquals(505, (goods.getSerializableExtra("liveInfo") as StartLiveBean).liveId)
        assertTrue(goods.getBooleanExtra("isVideo", false))
        // The back button finishes the replay screen.
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
