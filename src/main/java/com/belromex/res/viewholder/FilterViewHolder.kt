package com.belromex.res.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a filter list. */
class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
