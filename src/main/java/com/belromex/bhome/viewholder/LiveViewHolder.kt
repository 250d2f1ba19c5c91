/*
 * Holds the cover, title and time views of one live cell, so binding code finds them once per
 * holder rather than on every bind.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belromex.bhome.R

/** A live of the older live grid (item_home_live_view). */
class LiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivCover: ImageView = itemView.findViewById(R.id.ihlv_iv_cover)
    val tvTitle: TextView = itemView.findViewById(R.id.ihlv_txt_title)
    val tvTime: TextView = itemView.findViewById(R.id.ihlv_txt_time)
}
