/*
 * Holds an image, a name text and an address text of one list item, each found by id in a property
 * initializer when the holder is built.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class RecStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivStore: ImageView = itemView.findViewById(R.id.iv_top)
    val tvName: TextView = itemView.findViewById(R.id.tv_name)
    val tvAddress: TextView = itemView.findViewById(R.id.tv_address)
}
