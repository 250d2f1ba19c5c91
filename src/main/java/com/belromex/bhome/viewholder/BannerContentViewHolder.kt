/*
 * Wraps one RecyclerView item view and looks up no child views.
 */
package com.belromex.bhome.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BannerContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
