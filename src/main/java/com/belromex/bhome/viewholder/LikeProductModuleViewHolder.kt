/*
 * Holds a nested RecyclerView and two image views from one list item, all found by id in init. It
 * also keeps a mutable touchHelper slot, which starts as null and is never set in this class.
 */
package com.belromex.bhome.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.belromex.bhome.R

class LikeProductModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val likeProductList: RecyclerView
    val dislikeBtn: ImageView
    val likeProductBtn: ImageView
    /** The swipe helper attached to likeProductList by the last bind. */
    var touchHelper: ItemTouchHelper? = null

    init {
        likeProductList = itemView.findViewById(R.id.ilpv_rv_product_list)
        /**不感兴趣*/
        dislikeBtn = itemView.findViewById(R.id.ilpv_ib_dislike)
        /**相关商品*/
        likeProductBtn = itemView.findViewById(R.id.ilpv_ib_like_product)
    }
}
