package com.belromex.res.layoutmanager.cardswipelayout

import androidx.recyclerview.widget.RecyclerView

/** Swipes of the top card of a card stack; direction is [CardConfig.SWIPED_LEFT] or [CardConfig.SWIPED_RIGHT]. */
interface OnSwipeListener<T> {
    fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int)

    fun onSwiped(viewHolder: RecyclerView.ViewHolder?, t: T, direction: Int)

    fun onSwipedClear()
}
