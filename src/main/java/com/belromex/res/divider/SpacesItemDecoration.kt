/*
 * Gives each grid item left and right offsets that add up to equal gaps between columns, with
 * space above the first row and below every item.
 */
package com.belromex.res.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Even gaps of space px around and between the items of a list of spanCount columns. */
class SpacesItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            else -> position % spanCount
        }
        // With space 12 and 3 columns, columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12, so
        // every gap between neighbours is 4 + 8 = 12.
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
        outRect.top = if (position in 0 until spanCount) space else 0
        outRect.bottom = space
    }
}
