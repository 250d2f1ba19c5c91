package com.belromex.bprofile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belromex.bprofile.adapter.NewOrderAdapter
import com.belromex.bprofile.ui.NewBuyHistoryOrderActivity
import com.belromex.testing.AppTest
import org.robolectric.Robolectric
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

/** The live orders' screen of member 1001, as the profile opens it. */
fun liveOrdersScreen(): NewBuyHistoryOrderActivity = Robolectric.buildActivity(NewBuyHistoryOrderActivity::class.java,
    Intent().putExtra("userId", "1001").putExtra("orderType", 0)).setup().get()

/** The list of the live orders' tab [page], that tab shown. */
fun NewBuyHistoryOrderActivity.liveOrders(page: Int): RecyclerView {
    findViewById<ViewPager>(R.id.fdm_viewpager).currentItem = page
    return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.fdm_viewpager}:$page")!!.requireView().findViewById(R.id.rv_history)
}

/** The live orders listed, once the list holds them. */
fun RecyclerView.waitForSales(vararg saleIds: Int) = AppTest.waitUntil { (adapter as? NewOrderAdapter)?.data?.map { it.saleId } == saleIds.toList() }
