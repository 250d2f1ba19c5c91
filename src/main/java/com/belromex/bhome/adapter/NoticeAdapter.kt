/*
 * Shows notices as a flipping marquee in a single-item vlayout section. onCreateViewHolder builds
 * the marquee factory that onBindViewHolder needs, so binding relies on a holder having been
 * created first. Each bind hands the current list to the factory when it differs, routes clicks on
 * a note to the store screen and starts flipping.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.belromex.bhome.R
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.viewholder.BannerContentViewHolder
import timber.log.Timber

class NoticeAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<BannerContentViewHolder>() {

    /**
     * lateinit, so reading it before onCreateViewHolder runs throws; every new holder replaces it
     * with a fresh factory.
     */
    private lateinit var marqueeFactory: MarqueeFactory<LinearLayout, HomeMainInfo.NoticeInfo.Note>
    /**
     * Empty by default; each bind compares the factory's data with this list.
     */
    private var list: List<HomeMainInfo.NoticeInfo.Note> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerContentViewHolder {
        marqueeFactory = DemandNoticeMF(parent.context)
        return BannerContentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_main_demand_notice_view, parent, false)
        )
    }
    override fun onCreateLayoutHelper(): LayoutHelper = helper

    /**
     * Always one row, which holds the whole marquee.
     */
    override fun getItemCount(): Int  = 1

    override fun onBindViewHolder(holder: BannerContentViewHolder, position: Int) {
        // Fills the marquee whenever the factory does not hold the notices of the last setData.
        if (marqueeFactory.data != list){
            marqueeFactory.data = list
            holder.itemView.findViewById<MarqueeView<LinearLayout, HomeMainInfo.NoticeInfo.Note>>(R.id.imdnv_mv_demand_content).apply {
                setInAndOutAnim(R.anim.in_top, R.anim.out_bottom)
                setMarqueeFactory(marqueeFactory)
                // Every click is logged, but only notes with a positive noteId navigate, passing
                // it as a string shopId.
                setOnItemClickListener { _, note, _ ->
                    Timber.d("${note}")
                    if (note.noteId>0) {
                        ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", note.noteId.toString()).navigation()
                    }
                }
                startFlipping()
            }
        }
    }

    /**
     * Stores the list only; the marquee shows it at the next bind, when it differs from the
     * factory's data.
     */
    fun setData(list: List<HomeMainInfo.NoticeInfo.Note>) {
        this.list = list
    }

    fun getData() = list
}
