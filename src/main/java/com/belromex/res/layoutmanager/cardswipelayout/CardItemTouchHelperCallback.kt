/*
 * Drives the card stack's swipe through ItemTouchHelper. A swipe is started only by
 * CardLayoutManager's touch listener, and the drawn card tilts with its offset. A finished swipe
 * removes the item from the shared dataList, then tells the adapter and the listener. dataList
 * must be the list the adapter shows, since layout positions are used as indexes into it.
 */
package com.belromex.res.layoutmanager.cardswipelayout

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Swipes the top card of a [CardLayoutManager] stack left or right: the card leaves [dataList], the adapter
 * is told, and the listener hears which item went which way.
 */
class CardItemTouchHelperCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val dataList: MutableList<T>
) : ItemTouchHelper.Callback() {

    private var listener: OnSwipeListener<T>? = null

    fun setOnSwipedListener(listener: OnSwipeListener<T>) {
        this.listener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Allows only left and right swipes, and only under CardLayoutManager; the drag flags are
        // always 0.
        val swipeFlags = if (recyclerView.layoutManager is CardLayoutManager) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Drops the swipe-starting touch listener so the leaving view cannot start another swipe.
        viewHolder.itemView.setOnTouchListener(null)
        val position = viewHolder.layoutPosition
        // Ignores positions that are no longer in the list.
        if (position < 0 || position >= dataList.size) return
        val removed = dataList.removeAt(position)
        // A full refresh makes CardLayoutManager lay out the whole stack again.
        adapter.notifyDataSetChanged()
        listener?.onSwiped(
            viewHolder, removed,
            if (direction == ItemTouchHelper.LEFT) CardConfig.SWIPED_LEFT else CardConfig.SWIPED_RIGHT
        )
        if (adapter.itemCount == 0) listener?.onSwipedClear()
    }

    /**
     * Off, so a swipe begins only through startSwipe from the top card's touch listener.
     */
    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val itemView = viewHolder.itemView
        val threshold = recyclerView.width * getSwipeThreshold(viewHolder)
        // ratio runs from 0 to 1 as the card nears the swipe threshold. With a 1000 px wide list
        // and the default threshold of 0.5, a dX of -250 gives 0.5 and a tilt of -7.5 degrees.
        val ratio = if (threshold == 0f) 0f else min(abs(dX) / threshold, 1f)
        itemView.rotation = ratio * CardConfig.DEFAULT_ROTATE_DEGREE * if (dX < 0) -1 else 1
        val direction = when {
            dX < 0 -> CardConfig.SWIPING_LEFT
            dX > 0 -> CardConfig.SWIPING_RIGHT
            else -> CardConfig.SWIPING_NONE
        }
        listener?.onSwiping(viewHolder, ratio, direction)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets the tilt so a recycled view is not drawn rotated.
        viewHolder.itemView.rotation = 0f
    }
}
