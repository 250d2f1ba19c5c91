/*
 * Shows a list of text rows and marks one chosen row in the accent colour, all others in the
 * primary text colour. The adapter holds the rows and the index of the marked row. A tap reports
 * the row to the listener, moves the mark there and redraws every row. setList clears the mark,
 * and neither it nor setCheckItem redraws, so the caller must notify the adapter after either one.
 */
package com.belromex.bfindstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bfindstore.R
import com.belromex.bfindstore.viewholder.FilterViewHolder
import com.belromex.common.bean.StringBean

class FilterListAdapter<T : StringBean>: RecyclerView.Adapter<FilterViewHolder>() {

    private var list: List<T> = listOf()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row is marked until setList runs; -1 matches no position and so
     * means nothing is marked.
     */
    private var checkedItem: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_string_only_view, parent, false)
        return FilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The inflated root is cast to TextView, so the row layout's root view must be a TextView or
     * binding throws.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        (holder.itemView as TextView).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (checkedItem == position) R.color.colorAccent else R.color.textColorPrimary
                )
        )
        (holder.itemView as TextView).text = list[position].string
        // The listener is called before the mark moves, with the position captured when this row
        // was bound.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it,position)
            checkedItem = position
            // A full redraw is used because both the previously marked row and the newly tapped
            // row must change colour.
            notifyDataSetChanged()
        }
    }

    fun setList(list: List<T>){
        this.list = list
        // Any list passed in starts with no row marked; for example, row 0 loses its accent after
        // the first setList.
        checkedItem = -1
    }

    fun getData():List<T>{
        return list
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    fun setCheckItem(checkItem: Int){
        this.checkedItem = checkItem
    }
}
