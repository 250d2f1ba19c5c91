/*
 * Calls the kick-out listener held by BuyerApplication directly, as the IM SDK does when the
 * account signs in elsewhere. With the overlay permission, the listener opens the login route at
 * once. Without it, the listener only sets isKickOut and keeps the stored userId; the main screen
 * then opens the login when it next resumes, and the flag is cleared. assertLoginOpened checks the
 * login route, its kick-out dialog flag, and that the stored userId has been removed.
 */
package com.belromex.common

import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bmain.ui.BuyerMainActivity
import com.belromex.buyer.BuyerApplication
import com.belromex.common.utils.MmkvHelper
import com.belromex.testing.AppTest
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
import org.robolectric.shadows.ShadowSettings

/** The account signed in elsewhere: the IM SDK calls the listener the Application registered. */
@RunWith(RobolectricTestRunner::class)
class IMKickOutEventListenerTest {
    /**
     * Taken from the Application that Robolectric creates for each test.
     */
    private val listener = (RuntimeEnvironment.getApplication() as BuyerApplication).imKickOutEventListener

    @Before
    fun setUp() {
        AppTest.startServerAndLogin()
        TestRoutes.outside("/bLogin/login")
    }

    private fun assertLoginOpened() {
        val intent = AppTest.nextRoute()
        assertEquals("/bLogin/login", intent.getStringExtra(TestRoutes.PATH))
        assertTrue(intent.getBooleanExtra("show_kick_out_dialog", false))
        assertNull(MmkvHelper.getInstance().getObject("userId", String::class.java))
    }

    @Test
    fun withTheOverlayPermissionOpensTheLogin() {
        ShadowSettings.setCanDrawOverlays(true)
        listener.onForceOffline()
        assertLoginOpened()
    }

    @Test
    fun withoutItTheMainScreenOpensTheLoginWhenItResumes() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(BuyerMainActivity::class.java).setup()
        // Clears the activities started while the main screen was set up, so the later check sees
        // only what the kick-out starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        listener.onForceOffline()
        assertTrue(listener.isKickOut)
        assertEquals("1001", MmkvHelper.getInstance().getObject("userId", String::class.java))
        // The pause and resume cycle is what makes the main screen act on the pending kick-out.
        controller.pause().resume()
        assertLoginOpened()
        assertFalse(listener.isKickOut)
    }
}
