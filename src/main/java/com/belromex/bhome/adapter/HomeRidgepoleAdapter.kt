/*
 * Shows one image row per Part2 entry in a vlayout section and reports taps to a single listener.
 * The bulidImg field picks the picture: two marker strings map to bundled drawables, and any other
 * value is loaded by Glide. data is a plain var, so assigning it does not notify the adapter; the
 * caller must do that.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bhome.R
import com.belromex.bhome.bean.Part2
import com.belromex.bhome.viewholder.HomeRidgepoleViewHolder

class HomeRidgepoleAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<HomeRidgepoleViewHolder>() {

    var data: List<Part2> = listOf()
    private var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRidgepoleViewHolder =
        HomeRidgepoleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_middle_ridgepole, parent, false)
        )

    override fun onBindViewHolder(holder: HomeRidgepoleViewHolder, position: Int) {
        // The markers must match exactly, so a value such as "More" goes to Glide like any other
        // path. Glide shows the default placeholder while it loads.
        if ("more" == data[position].bulidImg) {
            holder.ivRidgepole.setImageResource(R.drawable.ic_home_ridgepole_more)
        } else if ("fold" == data[position].bulidImg) {
            holder.ivRidgepole.setImageResource(R.drawable.ic_home_ridgepole_fold)
        } else {
            Glide.with(holder.itemView)
                .load(data[position].bulidImg)
                .placeholder(R.drawable.ic_home_ridgepole_def)
                .into(holder.ivRidgepole)
        }
        // position is captured at bind time, so after items are inserted or removed without a
        // rebind, the listener receives the old index.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    /**
     * Row count follows data, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
