/*
 * Caches an image and two text views from one list item, found by id once when the holder is
 * built, so each later bind reuses them without searching again.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryPic: ImageView
    val categoryTitle: TextView
    val categorySubTitle: TextView

    init {
        categoryPic = itemView.findViewById(R.id.icv_iv_pic)
        categoryTitle = itemView.findViewById(R.id.icv_txt_title)
        categorySubTitle = itemView.findViewById(R.id.icv_txt_sub_title)
    }
}
