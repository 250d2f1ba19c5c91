/*
 * Shows a one-row list holding the all-markets entry at once. When the request started in init on
 * a main-thread scope succeeds, that row plus the server's markets replace it. A row tap reports
 * through the listener and closes the popup. dismiss cancels the scope, so a request still running
 * when the popup closes never touches the list.
 */
package com.belromex.res.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.res.R
import com.belromex.res.adapter.PopUpFilterListAdapter
import com.belromex.res.model.ServerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The market drop-down of the search screens: loads the city's markets from the server (IBase/GetCategorys,
 * city 77 as the module models ask) under an "all markets" row (market_id 0). Picking a row reports its name
 * (onFilterChange) and its market_id (onSubmitSearch) and closes the pop-up; a tap on the shade below closes it.
 */
class MarketFilterPopWindow(
    activity: Activity,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.res_pop_market_filter, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    height,
    true
) {

    interface OnFilterChangeListener {
        fun onFilterChange(text: String)
        fun onSubmitSearch(market_id: Int)
    }

    private var onFilterChangeListener: OnFilterChangeListener? = null
    /**
     * A row tap reads this adapter's data list, so the positions match the rows shown.
     */
    private val adapter = PopUpFilterListAdapter<MarketBuildingInfo>()
    private val scope = MainScope()

    init {
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        contentView.findViewById<View>(R.id.res_view_market_shade).setOnClickListener { dismiss() }
        contentView.findViewById<RecyclerView>(R.id.res_rv_market_list).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MarketFilterPopWindow.adapter
        }
        // The listener is optional; without one, a tap only closes the popup.
        adapter.setOnItemClickListener { _, position ->
            val market = adapter.data[position]
            onFilterChangeListener?.onFilterChange(market.marketName)
            onFilterChangeListener?.onSubmitSearch(market.marketId)
            dismiss()
        }
        // Built first and kept at the head of any loaded list, so the list is never empty, even
        // when the request fails.
        val all = MarketBuildingInfo(0, activity.getString(R.string.res_all_markets), emptyList())
        adapter.setList(listOf(all))
        scope.launch {
            try {
                // The network call runs on the IO dispatcher, and its result is applied back on
                // the main thread.
                val response = withContext(Dispatchers.IO) { ServerModel().getMarketBuildingList("77") }
                if (response.isSucces()) adapter.setList(listOf(all) + response.responseData)
            } catch (e: Exception) {
                // A failed request is only logged and leaves the all-markets row in place.
                Timber.e(e)
            }
        }
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun setOnFilterChangeListener(listener: OnFilterChangeListener): MarketFilterPopWindow? {
        onFilterChangeListener = listener
        return this
    }

    override fun dismiss() {
        scope.cancel()
        super.dismiss()
    }
}
