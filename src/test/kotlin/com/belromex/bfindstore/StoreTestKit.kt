package com.belromex.bfindstore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** A pull on the list: runs the refresh (or load-more) listener the screen gave the layout, as its gesture does. */
fun SmartRefreshLayout.pull(more: Boolean = false) {
    val field = SmartRefreshLayout::class.java.getDeclaredField(if (more) "mLoadMoreListener" else "mRefreshListener")
    field.isAccessible = true
    if (more) (field.get(this) as OnLoadMoreListener).onLoadMore(this) else (field.get(this) as OnRefreshListener).onRefresh(this)
}

/** Row i of the list, laid out tall enough to hold it. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}
