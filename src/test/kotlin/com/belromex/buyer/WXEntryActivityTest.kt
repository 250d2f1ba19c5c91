/*
 * Hands WeChat SDK responses straight to WXEntryActivity.onResp and checks what follows. An OK
 * auth response makes the app fetch the user and post a WXUserInfo on the default EventBus, which
 * this test object receives through its @Subscribe method. The test registers itself in setUp and
 * unregisters in tearDown, so posts in a later test never reach an old instance. A failed fetch
 * instead shows a toast, and a share response only finishes the screen.
 */
package com.belromex.buyer

import com.belromex.buyer.wxapi.WXEntryActivity
import com.belromex.res.bean.WXUserInfo
import com.belromex.testing.AppTest
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** WeChat's answers, as the WeChat SDK hands them to the entry screen. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Set by onUserInfo; it stays null if nothing was posted.
     */
    private var posted: WXUserInfo? = null

    @Subscribe
    fun onUserInfo(info: WXUserInfo) {
        posted = info
    }

    @Before
    fun setUp() {
        AppTest.startServerAndLogin()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * Builds the activity with no intent, then calls onResp on it directly, in the way the SDK
     * callback would.
     */
    private fun answer(resp: BaseResp): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().apply { onResp(resp) }

    @Test
    fun authorisedLoginPostsTheUserInfo() {
        val activity = answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxcode-1002" })
        AppTest.waitUntil { posted != null }
        assertEquals("oWX1002", posted!!.openid)
        assertEquals("阿芳女装", posted!!.nickname)
        assertTrue(posted!!.accessToken.isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreachableWeChatTellsTheUserOnTheMainThread() {
        // Pointing the HTTPS proxy at port 1 makes the user-info request fail to connect.
        System.setProperty("https.proxyPort", "1") // nothing listens there
        answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxcode-1002" })
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("微信登陆失败", ShadowToast.getTextOfLatestToast())
        assertNull(posted)
    }

    @Test
    fun shareAnswerOnlyClosesTheScreen() {
        val activity = answer(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertTrue(activity.isFinishing)
        // Lets posted work run first, so that a late post would show up in the check below.
        AppTest.waitUntil { true }
        assertNull(posted)
    }
}
