/*
 * Single-choice list of feedback types in which checkItem holds the chosen adapter position, with
 * -1 meaning none. convert highlights the chosen row. setCheckItem does not notify, so the caller
 * must refresh for the highlight to move.
 */
package com.belromex.bprofile.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.FeedbackTypeInfo

class FilterAdapter(layoutResId: Int, data: List<FeedbackTypeInfo>) :
    BaseQuickAdapter<FeedbackTypeInfo, BaseViewHolder>(layoutResId, data.toMutableList()) {

    private var checkItem = -1


    override fun convert(holder: BaseViewHolder, item: FeedbackTypeInfo) {
        (holder.itemView as TextView).apply {
            text = item.typeName
            // Compares the stored position with this item's index in the data.
            if(checkItem == getItemPosition(item)){
                setBackgroundResource(R.drawable.gold_corners_border_2_bg)
            }
            else{
                setBackgroundResource(R.drawable.gray_corners_2_bg)
            }
        }
    }

    fun setCheckItem(position: Int){
        checkItem = position
    }

    fun getCheckItem(): FeedbackTypeInfo? {
        // Returns null while nothing is chosen.
        return if(checkItem >= 0) {
            getItem(checkItem)
        }
        else null
    }

}
