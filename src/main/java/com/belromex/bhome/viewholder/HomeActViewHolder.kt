/*
 * Holds a title text, a right-side text and a nested RecyclerView, each found by id in a property
 * initializer at construction.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class HomeActViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    val tvRight = itemView.findViewById<TextView>(R.id.tv_right)
    val rvAct = itemView.findViewById<RecyclerView>(R.id.rv_act)
}
