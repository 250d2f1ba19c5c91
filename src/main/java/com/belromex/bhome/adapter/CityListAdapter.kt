/*
 * Renders city names as rows whose root view must be a TextView, and highlights one hard-coded
 * city by swapping its colours.
 */
package com.belromex.bhome.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bhome.R
import android.widget.TextView

class CityListAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.itemView as TextView
        // Both branches set the background and text colours, so a recycled row that showed the
        // highlighted city is reset. For 深圳 the background uses textColorPrimary and the text uses
        // colorPrimary.
        if (item == "深圳") {
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF8F8F8))
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
        }
        textView.text = item
    }

}
