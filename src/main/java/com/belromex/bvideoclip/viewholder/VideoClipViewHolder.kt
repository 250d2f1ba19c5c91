/*
 * Holds the five views of one video clip list row, looked up by id once when the holder is
 * created, so binding a row needs no further lookups.
 */
package com.belromex.bvideoclip.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belromex.bvideoclip.R

class VideoClipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * If the inflated layout lacks one of these ids, findViewById gives null, and the error only
     * appears when that view is first used.
     */
    val videoPic = itemView.findViewById<ImageView>(R.id.ivcv_iv_product_pic)
    val videoTitle = itemView.findViewById<TextView>(R.id.ivcv_txt_product_title)
    val storePic = itemView.findViewById<ImageView>(R.id.ivcv_iv_store_pic)
    val storeName = itemView.findViewById<TextView>(R.id.ivcv_txt_store_name)
    val storeAddress = itemView.findViewById<TextView>(R.id.ivcv_txt_store_address)

}
