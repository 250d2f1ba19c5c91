/*
 * Caches the picture and two text views of one list item, found by id once in init, so binds reuse
 * them instead of searching the layout.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class NavBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val navPic: ImageView
    val navTitle: TextView
    val navSubTitle: TextView

    init {
        navPic = itemView.findViewById(R.id.nbv_iv_pic)
        navTitle = itemView.findViewById(R.id.nbv_txt_title)
        navSubTitle = itemView.findViewById(R.id.nbv_txt_sub_title)
    }
}
