/*
 * Shows category groups as a vlayout section, one row per CategoryGroupInfo with its image, name
 * and English name. Row taps are forwarded, with the row's position, to an optional listener set
 * through setOnItemClickListener.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bhome.R
import com.belromex.bhome.bean.HomeMainInfo.CategoryModule.CategoryGroupInfo
import com.belromex.bhome.viewholder.CategoryViewHolder

class CategoryAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<CategoryViewHolder>() {

    private var list: List<CategoryGroupInfo> = ArrayList()
    /**
     * Stays null until setOnItemClickListener is called, and the safe call below drops any taps
     * made before that.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_view, parent, false)
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        Glide.with(holder.itemView)
            .load(list[position].showImg)
            .into(holder.categoryPic)
        holder.categoryTitle.text = list[position].name
        holder.categorySubTitle.text = list[position].enName
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound with. That position is the index into list.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    fun setData(list: List<CategoryGroupInfo>) {
        this.list = list
    }

    fun getData(): List<CategoryGroupInfo> {
        return list
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
