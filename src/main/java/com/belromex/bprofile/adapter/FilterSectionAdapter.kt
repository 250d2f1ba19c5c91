/*
 * Sectioned filter grid in which headers show property names and items show option names, with at
 * most one chosen option per section. checkItem maps each section's parentId to its chosen itemId.
 * setCheckItem toggles a choice, resetFilter clears all choices, and getCheckItemList turns the
 * choices into id-only FilterInfo objects. Every change redraws the whole list.
 */
package com.belromex.bprofile.adapter

import android.util.SparseIntArray
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.FilterInfo
import com.belromex.bprofile.bean.SectionBean

class FilterSectionAdapter(
    layoutResId: Int,
    sectionHeadResId: Int,
    data: List<SectionBean>
) : BaseSectionQuickAdapter<SectionBean, BaseViewHolder>(sectionHeadResId, layoutResId, data.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: SectionBean) {
        (holder.itemView as TextView).apply {
            // Items must carry FilterInfo.Item and headers must carry FilterInfo, or the casts
            // throw ClassCastException.
            text = (item.sectionInfo as FilterInfo.Item).itemName
            if (checkItem.get(item.parentId) == (item.sectionInfo as FilterInfo.Item).itemId) {
                setBackgroundResource(R.drawable.gold_corners_border_2_bg)
            } else {
                setBackgroundResource(R.drawable.gray_corners_2_bg)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: SectionBean) {
        (helper.itemView as TextView).apply {
            text = (item.sectionInfo as FilterInfo).propertyName
        }
    }

    /**
     * Maps parentId to itemId; SparseIntArray.get returns 0 for a section with no entry.
     */
    private var checkItem = SparseIntArray()

    /**
     * Toggles within one section. If section 5 holds 12, tapping item 12 clears the section and
     * tapping item 13 replaces 12 with 13.
     */
    fun setCheckItem(position: Int) {
        //当前选中
        val checkItemId = checkItem.get(getItem(position).parentId)
        //item
        val itemId = (getItem(position).sectionInfo as FilterInfo.Item).itemId
        //不一样则选中
        if (checkItemId != itemId)
            checkItem.put(getItem(position).parentId, itemId)
        //否则取消
        else
            checkItem.delete(getItem(position).parentId)
        // A full refresh is needed because the previously chosen item in the same section also
        // changes look.
        notifyDataSetChanged()
    }

    fun resetFilter(){
        // Replacing the map drops every section's choice at once.
        checkItem = SparseIntArray()
        notifyDataSetChanged()
    }

    /**
     * Returns one FilterInfo per section with a choice, in ascending parentId order as
     * SparseIntArray keeps its keys sorted, with blank names.
     */
    fun getCheckItemList(): List<FilterInfo> {
        val list = mutableListOf<FilterInfo>()
        val size = checkItem.size()
        for (i in 0 until size) {
            val parentId = checkItem.keyAt(i)
            val itemId = checkItem.get(parentId)
            list.add(
                FilterInfo(
                    itemList = mutableListOf(FilterInfo.Item(itemId = itemId, itemName = "")),
                    propertyId = parentId,
                    propertyName = "")
            )
        }
        return list
    }

}
