/*
 * Wraps an item view in a RecyclerView holder and adds no fields or binding logic of its own.
 */
package com.belromex.modulebliveplayer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerContentViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: View):super(itemView)
}
