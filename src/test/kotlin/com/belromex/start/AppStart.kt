/*
 * Opens one screen of the app for viewing outside the test run and captures it. After login it
 * builds the intent in one of two ways: the main activity directly, or by navigating an ARouter
 * postcard assembled from system properties and taking the intent Robolectric recorded. It builds
 * that activity and runs the main looper for a fixed wall time. Then it lays the window out at
 * 1080×1920, prints the visible texts depth-first and draws the window into a PNG.
 */
package com.belromex.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bmain.ui.BuyerMainActivity
import com.belromex.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this machine (README): the server stand-in, a logged-in member, the Application, then
 * BuyerMainActivity, or the screen of -Droute=/group/path with -Dextras=name=text,name:int=1; prints the
 * texts on the screen and writes target/screenshots/<screen>.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The userId property defaults to 1001. A non-numeric value throws from toInt before
        // anything starts.
        AppTest.startServerAndLogin(System.getProperty("userId", "1001").toInt())
        val route = System.getProperty("route").orEmpty()
        // An empty or unset route opens BuyerMainActivity without going through ARouter.
        val intent = if (route.isEmpty()) Intent(RuntimeEnvironment.getApplication(), BuyerMainActivity::class.java) else {
            val postcard = ARouter.getInstance().build(route)
            // Each comma-separated piece is split at its first '=' only, so a value may contain
            // '='. Pieces without '=' are dropped. For example, "shopId=201,orderId:int=9004" adds
            // the string shopId "201" and the int orderId 9004.
            System.getProperty("extras").orEmpty().split(',').filter { it.contains('=') }.forEach {
                val (name, value) = it.split('=', limit = 2)
                if (name.endsWith(":int")) postcard.withInt(name.removeSuffix(":int"), value.toInt()) else postcard.withString(name, value)
            }
            // Under Robolectric the started activity is only recorded, not launched. The recorded
            // intent is taken next, and an unknown route leaves nothing, which fails with "no
            // screen for …".
            postcard.navigation(RuntimeEnvironment.getApplication())
            checkNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) { "no screen for $route" }
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val waitMs = System.getProperty("waitMs", "3000").toLong()
        val end = System.currentTimeMillis() + waitMs
        // The main looper keeps running for waitMs of wall time (3000 by default) so that replies
        // can land. The timeout is one second longer, so the clock check ends the loop rather than
        // the timeout.
        AppTest.waitUntil(waitMs + 1000) { System.currentTimeMillis() > end }
        val root = activity.window.decorView
        // laid out first, so that lists have their rows
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("== ${activity.javaClass.name}")
        printTexts(root)
        // The bitmap has the same size as the layout, so the whole laid-out window is drawn.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file is named after the activity's simple name, so another run for the same screen
        // overwrites it. The path is relative to the working directory.
        val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /**
     * Stops at any view that is not VISIBLE, so a whole INVISIBLE or GONE subtree is skipped.
     * Blank texts are not printed.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
