/*
 * Binds a sectioned browse-history list: header rows show a day title, and item rows show the
 * product picture plus a checkbox that appears only in edit mode. The checked state lives in one
 * SparseBooleanArray keyed by adapter position. convert, setCheckedItem, isChecked and checkedAll
 * all read or write that array. setEditMode replaces it, so any selection made before an edit-mode
 * switch is lost.
 */
package com.belromex.bprofile.adapter

import android.util.SparseBooleanArray
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.BrowseHistoryInfo
import com.belromex.bprofile.bean.SectionBean

class BrowseHistoryAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<SectionBean>) :
    BaseSectionQuickAdapter<SectionBean, BaseViewHolder>(sectionHeadResId, layoutResId, data.toMutableList()) {

    private var isEditMode = false
    /**
     * Keyed by adapter position; a position that was never put reads as false, so a fresh array
     * means nothing is checked.
     */
    private var checkedItem = SparseBooleanArray()

    override fun convert(holder: BaseViewHolder, item: SectionBean) {
        // Item rows must carry a BrowseHistoryInfo.History as sectionInfo, or this cast throws.
        Glide.with(holder.itemView).load((item.sectionInfo as BrowseHistoryInfo.History).productImg)
            .into(holder.getView<ImageView>(R.id.ippv_iv_product_pic))
        holder.setVisible(R.id.ippv_cb_select, isEditMode)
        // Looks the box up by the item's current position, the same key setCheckedItem writes, so
        // a rebound row shows its stored state.
        holder.getView<CheckBox>(R.id.ippv_cb_select).isChecked = checkedItem[getItemPosition(item)]
    }

    override fun convertHeader(helper: BaseViewHolder, item: SectionBean) {
        helper.setText(R.id.ishv_txt_title, (item.sectionInfo as BrowseHistoryInfo).viewDay)
    }

    fun setEditMode(isEditMode: Boolean) {
        // Swapping in a new array clears every selection both when entering and when leaving edit
        // mode.
        checkedItem = SparseBooleanArray()
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return isEditMode
    }

    fun setCheckedItem(position: Int) {
        checkedItem.put(position, !checkedItem[position])
        notifyItemChanged(position)
    }

    fun isChecked(index: Int): Boolean {
        return checkedItem[index]
    }

    fun checkedAll(checked: Boolean) {
        (0..data.size).forEach {
            checkedItem.put(it, checked)
        }
        notifyDataSetChanged()
    }
}
