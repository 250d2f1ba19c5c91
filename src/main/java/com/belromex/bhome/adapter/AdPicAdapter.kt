/*
 * Feeds a list of banner items into one vlayout DelegateAdapter section. Each row inflates the
 * layout id given at construction, and each BannerBean is bound through the shared
 * BannerCommonViewHolder.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder

class AdPicAdapter(
    private val helper: LayoutHelper,
    @LayoutRes var layoutId: Int
) : DelegateAdapter.Adapter<BannerCommonViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies items; null entries are
     * passed to the holder as they are.
     */
    private var list: List<BannerBean?> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCommonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BannerCommonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun onBindViewHolder(holder: BannerCommonViewHolder, position: Int) {
        holder.bindData(list[position], position, 0)
    }

    fun setData(list: List<BannerBean?>) {
        this.list = list
    }

    fun getData(): List<BannerBean?> {
        return list
    }

}
