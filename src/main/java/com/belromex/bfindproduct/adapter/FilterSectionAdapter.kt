/*
 * Drives a sectioned filter list in which each item row shows one property of a filter group and a
 * tap toggles whether it is chosen. The "上新时间" and "品类" groups each keep one chosen adapter
 * position in an int field, with -1 meaning none, while every other group keeps a flag per
 * position in a SparseBooleanArray. setCheckItem changes that state and redraws, convert paints
 * each row gold or gray from it, and getFilterResult reads it back into a SearchBean. All state is
 * keyed by adapter position, and resetFilter clears it.
 */
package com.belromex.bfindproduct.adapter

import android.util.SparseBooleanArray
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.bean.SearchBean
import com.belromex.bfindproduct.bean.SectionBean

/**
 * 上新时间、品类为单选，其余分组为多选
 *
 * @property checkItem SparseBooleanArray
 */
class FilterSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<SectionBean>) :
    BaseSectionQuickAdapter<SectionBean, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    /**
     * Flags keyed by adapter position for the multi-select groups; a position never put reads as
     * false.
     */
    private var checkItem = SparseBooleanArray()
    //产品类型,产品类型item 上新与品类的有效位置
    private var launchProductSectionCheckedItem = -1 //上新
    private var productKindSectionCheckedItem = -1 //品类

    /**
     * Item rows cast sectionInfo to ProductFilterInfo.Property, so an item row holding another
     * type throws ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: SectionBean) {
        val tv = holder.itemView as TextView
        tv.text = (item.sectionInfo as ProductFilterInfo.Property).propertyName
        // The group name decides which stored selection this row's position is compared against,
        // using its position in data.
        when (item.parentName) {
            "上新时间" -> {
                if (launchProductSectionCheckedItem == getItemPosition(item)) {
                    tv.setBackgroundResource(R.drawable.gold_corners_border_2_bg)
                } else {
                    tv.setBackgroundResource(R.drawable.gray_corners_2_bg)
                }
            }
            "品类" -> {
                if (productKindSectionCheckedItem == getItemPosition(item)) {
                    tv.setBackgroundResource(R.drawable.gold_corners_border_2_bg)
                } else {
                    tv.setBackgroundResource(R.drawable.gray_corners_2_bg)
                }
            }
            else -> {
                if (checkItem[getItemPosition(item)]) {
                    tv.setBackgroundResource(R.drawable.gold_corners_border_2_bg)
                } else {
                    tv.setBackgroundResource(R.drawable.gray_corners_2_bg)
                }
            }

        }
    }

    /**
     * Header rows hold the group itself, so its typeName becomes the section title.
     */
    override fun convertHeader(helper: BaseViewHolder, item: SectionBean) {
        val tv = helper.itemView as TextView
        tv.text = (item.sectionInfo as ProductFilterInfo).typeName
    }

    /** A row put in moves the ticks of the rows after it along with them. */
    override fun addData(position: Int, data: SectionBean) {
        // Rows are inserted first, then keys at or after the insert point move up by one; for
        // example, ticks at 3 and 7 with an insert at 5 become 3 and 8.
        super.addData(position, data)
        val moved = SparseBooleanArray()
        for (i in 0 until checkItem.size()) {
            val key = checkItem.keyAt(i)
            moved.put(if (key >= position) key + 1 else key, checkItem.valueAt(i))
        }
        checkItem = moved
        if (launchProductSectionCheckedItem >= position) launchProductSectionCheckedItem++
    }

    /**
     * A single-select tap on the chosen row clears it, and a tap on another row replaces it:
     * chosen 4, tap 6 gives 6, tap 6 again gives -1; multi-select rows just flip their flag.
     */
    fun setCheckItem(position: Int) {
        when (getItem(position).parentName) {
            "上新时间" -> {
                launchProductSectionCheckedItem = if (launchProductSectionCheckedItem == position) {
                    -1
                } else {
                    position
                }
            }
            "品类" -> {
                productKindSectionCheckedItem = if (productKindSectionCheckedItem == position) {
                    -1
                } else {
                    position
                }
            }
            else -> {
                checkItem.put(position, !checkItem[position])
            }
        }
        // The whole list is redrawn because a row that lost its choice must turn gray as well.
        notifyDataSetChanged()
    }

    /**
     * Answers from the same state that convert paints from, so it agrees with what the user sees.
     */
    fun isCheckedItem(position: Int): Boolean {
        return when (getItem(position).parentName) {
            "上新时间" -> {
                if (launchProductSectionCheckedItem == position) {
                    true
                } else {
                    false
                }
            }
            "品类" -> {
                if (productKindSectionCheckedItem == position) {
                    true
                } else {
                    false
                }
            }
            else -> {
                checkItem[position]
            }
        }
    }

    fun resetFilter() {
        checkItem = SparseBooleanArray()
        launchProductSectionCheckedItem = -1
        productKindSectionCheckedItem = -1
        notifyDataSetChanged()
    }

    /**
     * Builds the search query from the current selections; groups with nothing chosen end up as
     * empty strings.
     */
    fun getFilterResult(): SearchBean {

        var searchBean = SearchBean()

        //1.上新Id 2.产品类型
        // -1 means nothing chosen, and then new_id is left untouched.
        if (launchProductSectionCheckedItem >= 0) {
            // The chosen row's propertyId is sent as is for new_id, but as a string for class_id.
            searchBean.new_id = (getItem(launchProductSectionCheckedItem).sectionInfo as ProductFilterInfo.Property).propertyId
        }
        if(productKindSectionCheckedItem >= 0){
            searchBean.class_id = (getItem(productKindSectionCheckedItem).sectionInfo as ProductFilterInfo.Property).propertyId.toString()
        }



        var materialIds = StringBuilder()
        var colorIds = StringBuilder()
        var sizeIds = StringBuilder()
        var styleIds = StringBuilder()
        // Rows are walked in list order, so ids come out in display order; headers and ticked rows
        // of other groups are skipped.
        data.forEach {
            if (checkItem[getItemPosition(it)]) {
                if (it.parentName == "面料" && !it.isHeader) {
                    materialIds.append((it.sectionInfo as ProductFilterInfo.Property).propertyId).append(",")
                } else if (it.parentName == "颜色" && !it.isHeader) {
                    colorIds.append((it.sectionInfo as ProductFilterInfo.Property).propertyId).append(",")
                } else if (it.parentName == "尺码" && !it.isHeader) {
                    sizeIds.append((it.sectionInfo as ProductFilterInfo.Property).propertyId).append(",")
                } else if (it.parentName == "风格" && !it.isHeader) {
                    styleIds.append((it.sectionInfo as ProductFilterInfo.Property).propertyId).append(",")
                }
            }
        }

        // Drops the trailing comma, so ticked 面料 ids 12 and 15 give "12,15" rather than "12,15,".
        if (materialIds.length > 0) materialIds.deleteCharAt(materialIds.length - 1).toString()
        if (colorIds.length > 0) colorIds.deleteCharAt(colorIds.length - 1).toString()
        if (sizeIds.length > 0) sizeIds.deleteCharAt(sizeIds.length - 1).toString()
        if (styleIds.length > 0) styleIds.deleteCharAt(styleIds.length - 1).toString()

        searchBean.material_ids = materialIds.toString()
        searchBean.color_ids = colorIds.toString()
        searchBean.size_ids = sizeIds.toString()
        searchBean.style_ids = styleIds.toString()

        return searchBean

    }
}
