package com.belromex.testing

import android.content.Intent
import android.os.Looper
import com.belromex.common.utils.MmkvHelper
import com.belromex.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What every job's test needs: the server stand-in with fresh seed data, a member logged in as the login
 * module would (userId and userInfo in the key-value store), and a way to wait for the network.
 */
object AppTest {

    fun startServerAndLogin(userId: Int = 1001) {
        // outside services named by https URL go through the server stand-in's proxy, with its certificate
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "18081")
        System.setProperty("javax.net.ssl.trustStore", "target/stub-tls.jks")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        // ARouter initialises once per JVM: hand it this test's Application
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply {
            isAccessible = true
            set(null, RuntimeEnvironment.getApplication())
        }
        allowToast() // even after a toast of the test before
        StubServer.start()
        StubServer.reload()
        MmkvHelper.getInstance().putObject("userId", userId.toString())
        MmkvHelper.getInstance().putObject("userInfo", StubServer.find("members", "user_id", userId.toString()))
    }

    /** PictureSelector's toasts keep quiet for 1.5 s of wall time after the last one: lets the next one show. */
    fun allowToast() = com.luck.picture.lib.tools.ToastUtils::class.java.getDeclaredField("lastToastTime")
        .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /**
     * The next activity started through a route (see TestRoutes.outside for routes of the larger program),
     * waiting for ARouter's interceptor thread.
     */
    fun nextRoute(): Intent {
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Lays the screen of the views out at 1080×1920, as a phone shows it: each view is on it with a size. */
    fun assertOnScreen(vararg views: android.view.View) {
        val root = views.first().rootView
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        for (v in views) check(v.isShown && v.width > 0 && v.height > 0) { "$v is not on the screen (${v.width}x${v.height})" }
    }

    /** Row [position] of the list on the screen laid out at 1080×1920, with a size. */
    fun rowOnScreen(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        assertOnScreen(list)
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position is not on the screen" }.itemView
            .also { assertOnScreen(it) }
    }

    /** Lets animations and frames run (pull-to-refresh, load-more). */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /** Starts a pull (refresh or load-more) once the layout has closed from the last one: it refuses until then. */
    fun pull(start: () -> Boolean) {
        waitUntil { settle(); start() }
        settle()
    }

    /**
     * A refresh and then a load-more of the list in [layout] while [path] fails: each says so and ends its
     * pull (the next one could not start else). The caller's next load-more shows whether the page is asked again.
     */
    fun failedRefreshAndPage(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout, path: String) = failing(path) {
        for (start in listOf({ layout.autoRefresh() }, { layout.autoLoadMore() })) {
            allowToast()
            pull(start)
            waitUntil { settle(); layout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
            check(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "网络错误") { "no error shown" }
        }
    }

    /** Runs [block] while the stand-in answers [path] with an error reply, as a failing server would. */
    fun <T> failing(path: String, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val handlers = StubServer::class.java.getDeclaredField("HANDLERS").apply { isAccessible = true }
            .get(null) as MutableMap<String, StubServer.Handler>
        val key = path.lowercase()
        val real = checkNotNull(handlers[key]) { "no handler for $path" }
        handlers[key] = StubServer.Handler { throw StubServer.Fail("网络错误") }
        try {
            return block()
        } finally {
            handlers[key] = real
        }
    }
}
