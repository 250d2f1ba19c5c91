/*
 * Feeds store cards to a looping row. onCreateViewHolder inflates item_spring_summer_area_top and
 * caches its image and name views, and onBindViewHolder fills them from the store its position
 * wraps onto.
 */
package com.belromex.bhome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belromex.bhome.R
import com.belromex.bhome.bean.StoreBean
import com.belromex.res.utils.setRoundImageUrl

/**
 * The stores of an auto-scrolling row: the row never ends, position n shows store n modulo the number of
 * stores.
 */
class AutoPollAdapter(private val context: Context, private val list: List<StoreBean>) :
    RecyclerView.Adapter<AutoPollAdapter.StoreViewHolder>() {

    class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; recycled holders reuse them.
         */
        val ivTop: ImageView = itemView.findViewById(R.id.iv_top)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spring_summer_area_top, parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // With 3 stores, position 7 shows store 7 % 3 = 1.
        val store = list[position % list.size]
        holder.ivTop.setRoundImageUrl(store.imgUrl, 10)
        holder.tvName.text = store.name
    }

    /**
     * An empty list must report 0, or the modulo in onBindViewHolder would divide by zero.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE
}
