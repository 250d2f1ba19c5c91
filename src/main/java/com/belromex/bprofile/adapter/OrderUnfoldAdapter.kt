/*
 * A single-item vlayout section that shows the unfold view, placed by the LayoutHelper it is
 * given. Tapping it passes the view and its bound position to the listener set through
 * setOnItemClickListener.
 */
package com.belromex.bprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bprofile.R
import com.belromex.bprofile.viewholder.UnfoldViewHolder

class OrderUnfoldAdapter(private val layoutHelper: LayoutHelper) : DelegateAdapter.Adapter<UnfoldViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnfoldViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unfold_view, parent, false)
        return UnfoldViewHolder(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onBindViewHolder(holder: UnfoldViewHolder, position: Int) {
        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still receives clicks. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { v -> onItemClickListener?.onItemClick(v, position) }
    }

    /**
     * Fixed at one, so only one unfold row is ever shown.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
