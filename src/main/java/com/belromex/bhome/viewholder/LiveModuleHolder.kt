/*
 * Holds eleven child views of one list item, each found by id in its own property initializer when
 * the holder is built. They are title, time and type texts, three image views, tvNum and the llNum
 * LinearLayout, a MusicAnimLineView, and status and watch-count texts. Property initializers run
 * in declaration order, so every field is set before the constructor returns.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R
import com.belromex.bhome.widget.MusicAnimLineView

class LiveModuleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
    val tvType = itemView.findViewById<TextView>(R.id.tv_type)
    val iv1 = itemView.findViewById<ImageView>(R.id.iv1)
    val iv2 = itemView.findViewById<ImageView>(R.id.iv2)
    val ivLeft = itemView.findViewById<ImageView>(R.id.iv_left)
    val tvNum = itemView.findViewById<TextView>(R.id.tv_num)
    val llNum = itemView.findViewById<LinearLayout>(R.id.ll_num)
    val lineView = itemView.findViewById<MusicAnimLineView>(R.id.lineView)
    val tvState = itemView.findViewById<TextView>(R.id.item_living_txt_status)
    val liveNum = itemView.findViewById<TextView>(R.id.item_living_txt_watch_num)
}
