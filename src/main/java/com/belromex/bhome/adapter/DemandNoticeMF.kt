/*
 * Turns notice entries into marquee views, one freshly inflated row per Note showing its title; a
 * null note gives an empty title.
 */
package com.belromex.bhome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.gongwen.marqueen.MarqueeFactory
import com.belromex.bhome.R
import com.belromex.bhome.bean.HomeMainInfo

class DemandNoticeMF(context: Context) :
    MarqueeFactory<LinearLayout, HomeMainInfo.NoticeInfo.Note>(context) {

    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    // 为每条公告生成一个跑马灯item视图
    override fun generateMarqueeItemView(data: HomeMainInfo.NoticeInfo.Note?): LinearLayout {
        // inflater is assigned in init, so the safe call always inflates; the layout root must be
        // a LinearLayout for the cast.
        val mView =
            inflater?.inflate(R.layout.item_demand_notice_view, null, false) as LinearLayout
        mView.findViewById<TextView>(R.id.idnv_txt_title).text = data?.title
        return mView
    }
}
