/*
 * Empty holder for a filter list row; it keeps only itemView.
 */
package com.belromex.bfindstore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

}
