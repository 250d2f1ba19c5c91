/*
 * Binds collected-product cells through CollectedProductViewHolder, showing the product picture, a
 * state badge when isSell is 0, and a checkbox only in edit mode. Selection is held in a
 * SparseBooleanArray keyed by adapter position, and setEditMode clears it on every switch.
 * setCheckedItem redraws only the toggled row.
 */
package com.belromex.bprofile.adapter

import android.util.SparseBooleanArray
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.bean.CollectedProductInfo
import com.belromex.bprofile.viewholder.CollectedProductViewHolder

class CollectedProductAdapter(layoutResId: Int, data: List<CollectedProductInfo>) :
    BaseQuickAdapter<CollectedProductInfo, CollectedProductViewHolder>(layoutResId, data.toMutableList()) {

    private var isEditMode = false
    private var checkedItem = SparseBooleanArray()

    override fun convert(holder: CollectedProductViewHolder, item: CollectedProductInfo) {
        Glide.with(holder.itemView).load(item.productImg).into(holder.productPic)
        // An isSell of 0 shows the badge and any other value hides it, so a recycled holder is
        // reset either way.
        if (item.isSell == 0) holder.productState.visible() else holder.productState.gone()
        holder.productCb.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Uses the same position key that setCheckedItem toggles, so the box matches the stored
        // selection after a redraw.
        holder.productCb.isChecked = checkedItem[getItemPosition(item)]
    }

    fun setEditMode(isEditMode: Boolean) {
        checkedItem = SparseBooleanArray()
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    fun setCheckedItem(position: Int) {
        // A position never set reads as false, so the first call stores true and a second call
        // stores false.
        checkedItem.put(position, !checkedItem[position])
        notifyItemChanged(position)
    }

    fun isChecked(index: Int): Boolean {
        return checkedItem[index]
    }
}
