/*
 * Lays out the stack from scratch on every layout pass. All views are scrapped, then at most the
 * first four items are added again from the lowest card up. Each card is centred in the list,
 * shrunk and pushed down by its depth. Only the top card gets a touch listener, which hands the
 * swipe to the ItemTouchHelper given here.
 */
package com.belromex.res.layoutmanager.cardswipelayout

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out as a stack of cards, the first on top and up to [CardConfig.DEFAULT_SHOW_ITEM] below it,
 * each a little smaller and lower; touching the top card starts its swipe.
 */
class CardLayoutManager(
    private val recyclerView: RecyclerView,
    private val touchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first means each pass rebuilds the stack, as it must after a swipe removes the
        // top item.
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        if (count == 0) return
        // With 10 items this is 3, so positions 3 down to 0 are laid out.
        val last = minOf(count, CardConfig.DEFAULT_SHOW_ITEM + 1) - 1
        // the lowest card first, so the top card is drawn last
        for (position in last downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val heightSpace = height - getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(
                view, widthSpace / 2, heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view)
            )
            // Positions 2 and 3 share level 2, so the fourth card sits exactly behind the third,
            // ready to show once the stack moves up.
            val level = minOf(position, CardConfig.DEFAULT_SHOW_ITEM - 1)
            view.scaleX = 1 - level * CardConfig.DEFAULT_SCALE
            view.scaleY = 1 - level * CardConfig.DEFAULT_SCALE
            // The drop is a share of the card's height, not a fixed number of pixels: a 700 px
            // card at level 1 is 50 px lower and scaled to 0.9.
            view.translationY = (level * view.measuredHeight / CardConfig.DEFAULT_TRANSLATE_Y).toFloat()
            if (position == 0) {
                view.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                    }
                    // Returning false lets the touch go on to the card's own handling.
                    false
                }
            } else {
                // Clears any listener a recycled view kept from when it was the top card.
                view.setOnTouchListener(null)
            }
        }
    }
}
