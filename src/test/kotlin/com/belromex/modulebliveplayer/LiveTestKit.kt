package com.belromex.modulebliveplayer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belromex.testing.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Hosts a fragment as the main screen hosts its tabs, resumed. */
fun host(fragment: Fragment): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

/** A pull gesture's listener (refresh or load-more), as the gesture calls it. */
fun SmartRefreshLayout.listener(name: String): Any =
    SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

fun waitToast(text: String) = AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == text }

fun idle() = AppTest.waitUntil { true }

fun View.click(id: Int) = findViewById<View>(id).performClick()
