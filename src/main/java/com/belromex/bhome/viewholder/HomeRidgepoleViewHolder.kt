/*
 * Holds the single image view of one list item, looked up by id once when the holder is built.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

/**
 * 首页横幅
 * */
class HomeRidgepoleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val ivRidgepole = itemView.findViewById<ImageView>(R.id.iv_ridgepole)
}
