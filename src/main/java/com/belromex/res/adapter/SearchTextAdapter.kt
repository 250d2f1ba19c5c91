/*
 * Builds one marquee row per search keyword by inflating res_item_search_text and writing the
 * keyword's keyName into its text view; the marquee library calls generateMarqueeItemView for each
 * item it shows.
 */
package com.belromex.res.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.R
import com.gongwen.marqueen.MarqueeFactory

/** The rolling search keywords: one row per keyword showing its keyName. */
class SearchTextAdapter(context: Context) : MarqueeFactory<LinearLayout, SearchTextBean>(context) {
    override fun generateMarqueeItemView(data: SearchTextBean): LinearLayout {
        val view = LayoutInflater.from(mContext).inflate(R.layout.res_item_search_text, null, false) as LinearLayout
        view.findViewById<TextView>(R.id.res_tv_search_text).text = data.keyName
        return view
    }
}
