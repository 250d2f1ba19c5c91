/*
 * Shows StringBean rows as plain text and tints the checked row with the accent colour. A tap
 * first notifies the listener, then marks that row as checked and redraws every row. setList
 * clears the selection to -1, so no row is highlighted. setCheckItem changes the selection without
 * a redraw.
 */
package com.belromex.storegeneral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.common.bean.StringBean
import com.belromex.res.viewholder.FilterViewHolder
import com.belromex.storegeneral.R

/**
 * @Description : StringBean列表 （用于普通筛选或tag筛选UI列表）
 */
class FilterListAdapter<T : StringBean> : RecyclerView.Adapter<FilterViewHolder>() {

    private var list: List<T> = emptyList()

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Starts at 0, so the first row is highlighted until setList or setCheckItem changes it.
     */
    private var checkedItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_string_only_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (checkedItem == position) R.color.colorAccent else R.color.textColorPrimary
                )
            )

            text = list[position].string
        }

        holder.itemView.setOnClickListener {
            // The listener runs before checkedItem is updated, so inside the callback checkedItem
            // still holds the previous selection.
            onItemClickListener?.onItemClick(it, position)

            checkedItem = position
            // A full refresh is needed so the previously checked row is rebound with the normal
            // text colour.
            notifyDataSetChanged()
        }
    }

    /**
     * Neither method calls notify, so the caller must refresh the adapter for the new list or the
     * cleared highlight to appear.
     */
    fun setList(list: List<T>) {
        this.list = list
        checkedItem = -1
    }

    fun getData(): List<T> = this.list

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Takes effect only at the next bind; pass -1 to show no selection.
     */
    fun setCheckItem(checkItem: Int) {
        this.checkedItem = checkItem
    }
}
