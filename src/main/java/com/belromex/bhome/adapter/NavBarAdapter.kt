/*
 * Binds a list of zone entries into a vlayout section, one row per entry, each showing an image
 * loaded by Glide, a title and a subtitle. setData replaces the list that getItemCount and
 * onBindViewHolder read, and the listener set through setOnItemClickListener receives the clicked
 * row view and its position.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bhome.R
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.viewholder.NavBarViewHolder

/**
 * The helper given here is returned unchanged by onCreateLayoutHelper, so the DelegateAdapter lays
 * out this section with it.
 */
class NavBarAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<NavBarViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var list: List<HomeMainInfo.CommodityZoneModule.CommodityZoneInfo> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavBarViewHolder {
        return NavBarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_nav_bar_view, parent, false)
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    override fun getItemCount(): Int = list.size

    /**
     * The click lambda captures position as it was at bind time, so that is the index reported to
     * the listener.
     */
    override fun onBindViewHolder(holder: NavBarViewHolder, position: Int) {
        Glide.with(holder.itemView).load(list[position].navImg).into(holder.navPic)
        holder.navTitle.apply {
            text = list[position].navBarName
        }
        holder.navSubTitle.apply {
            text = list[position].navBarDesc
        }
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }


    /**
     * Only swaps the reference and notifies nothing, so the caller must refresh the adapter for
     * the rows to change.
     */
    fun setData(list: List<HomeMainInfo.CommodityZoneModule.CommodityZoneInfo>) {
        this.list = list
    }

    fun getData() = list

    /**
     * Only one listener is kept; a later call replaces the earlier one, and while none is set,
     * clicks do nothing.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
