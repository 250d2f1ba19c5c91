/*
 * Wraps a row view for RecyclerView, keeping no references to its children.
 */
package com.belromex.bprofile.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LikeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
