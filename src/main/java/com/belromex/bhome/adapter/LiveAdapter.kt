/*
 * Renders a list of live-stream entries as rows of a vlayout section, each with a Glide-loaded
 * cover, a title and an optional start time. Row clicks go to one OnItemClickListener along with
 * the clicked view and the row position. setData only swaps the list, so the caller must notify
 * the adapter.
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
import com.belromex.bhome.viewholder.LiveViewHolder

class LiveAdapter (private val helper: LayoutHelper):
    DelegateAdapter.Adapter<LiveViewHolder>() {

    private var list: List<HomeMainInfo.LiveDatas.LiveData> = emptyList()

    private var onItemClickListener:OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveViewHolder {
        return LiveViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_live_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The initial empty list gives the section no rows.
        return  list.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun onBindViewHolder(
        holder: LiveViewHolder,
        position: Int
    ) {
        Glide.with(holder.itemView)
            .load(list[position].liveImg)
            .into(holder.ivCover)
        holder.tvTitle.text = list[position].liveName
        // Only typeId 0 shows a start time. Other types clear what a recycled row showed.
        if (list[position].typeId == 0){
            // Appends a fixed suffix to startTime, with no formatting or null handling here.
            holder.tvTime.text = list[position].startTime+"开播"
        } else {
            holder.tvTime.text = ""
        }

        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound.
            onItemClickListener?.onItemClick(it,position)
        }

    }

    fun setData(list: List<HomeMainInfo.LiveDatas.LiveData>){
        // Replaces the reference without notifying; getData returns this same list object.
        this.list = list
    }

    fun getData():List<HomeMainInfo.LiveDatas.LiveData>{
        return list
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }


}
