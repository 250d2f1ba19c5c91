/*
 * Shows a filter list in which tapping a row highlights it and reports it. A click sets
 * checkedItem and rebinds every row, so only the picked row takes colorAccent, and then calls the
 * listener. setList swaps the data and clears the pick.
 */
package com.belromex.res.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belromex.common.bean.StringBean
import com.belromex.res.R
import com.belromex.res.viewholder.FilterViewHolder
import com.luck.picture.lib.listener.OnItemClickListener

/** The rows of a drop-down filter: each shows its item's string; the row picked last is highlighted. */
class PopUpFilterListAdapter<T : StringBean> : RecyclerView.Adapter<FilterViewHolder>() {

    var data: List<T> = emptyList()
        private set

    private var onItemClickListener: OnItemClickListener? = null

    /** The highlighted row; -1 for none. */
    private var checkedItem = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.res_item_pop_filter, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (checkedItem == position) R.color.colorAccent else R.color.textColorPrimary
                )
            )
            text = data[position].string
        }
        holder.itemView.setOnClickListener {
            // The position is read from the holder at click time, not captured at bind time; if
            // the holder has no position this is -1, so no row is highlighted and the listener
            // receives -1.
            checkedItem = holder.adapterPosition
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(it, checkedItem)
        }
    }

    fun setList(list: List<T>?) {
        data = list ?: emptyList()
        // A new list starts with no row picked, so an old index cannot highlight a row of the new
        // data.
        checkedItem = -1
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
