package com.belromex.bprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belromex.testing.AppTest
import org.robolectric.shadows.ShadowToast

/** The latest toast, after the posted ones have run. */
fun latestToast(): String? {
    AppTest.waitUntil { true }
    return ShadowToast.getTextOfLatestToast()
}

/** The view [id] in row [position], the list laid out first. */
fun RecyclerView.child(position: Int, id: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    return if (id == View.NO_ID) row else row.findViewById(id)
}
