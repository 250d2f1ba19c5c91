/*
 * A vlayout DelegateAdapter section that always holds exactly one item, the inflated like view,
 * placed by the LayoutHelper it is given. Binding sets nothing, so the view shows only what its
 * layout already holds.
 */
package com.belromex.bprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bprofile.R
import com.belromex.bprofile.viewholder.LikeViewHolder

class OrderLikeAdapter(private val layoutHelper: LayoutHelper) : DelegateAdapter.Adapter<LikeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_order_like_view, parent, false)
        return LikeViewHolder(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * Fixed at one, so the section appears once whatever data is around it.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: LikeViewHolder, position: Int) {
    }

}
