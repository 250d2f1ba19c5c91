package com.belromex.bprofile

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belromex.testing.AppTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The latest toast, after the posted ones have run. */
fun latestToast(): String? {
    AppTest.waitUntil { true }
    return ShadowToast.getTextOfLatestToast()
}

/** Lets animations and frames run (pull-to-refresh, load-more). */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** The view [id] in row [position], the list laid out first. */
fun RecyclerView.child(position: Int, id: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    return if (id == View.NO_ID) row else row.findViewById(id)
}
