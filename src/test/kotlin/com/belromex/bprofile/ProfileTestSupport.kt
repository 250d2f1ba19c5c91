package com.belromex.bprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belromex.stubserver.StubServer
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

/** Dates the live order [saleId] [minutes] ago: an unpaid order can be paid for 30 minutes from then. */
fun placedMinutesAgo(saleId: Int, minutes: Long) = StubServer.find("sales", "sale_id", saleId.toString())
    .addProperty("sale_date", java.time.LocalDateTime.now().minusMinutes(minutes).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
