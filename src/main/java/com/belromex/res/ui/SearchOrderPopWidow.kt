/*
 * Wraps a given view that holds two date fields, an id field and search and clear buttons. The
 * fields keep their text between showings until clear empties them.
 */
package com.belromex.res.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.belromex.res.R

/**
 * The order-search popup (pop_search_order_layout): a date range and the id of the other party (a shop
 * for order types 0 and 2, a customer for 1 and 3). Search hands the three to the listener and closes.
 */
class SearchOrderPopWidow(activity: Activity, type: Int, view: View, height: Int) :
    PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    private var listener: OnFilterClickListener? = null
    private val startDate = view.findViewById<TextView>(R.id.psol_txt_start_date)
    private val endDate = view.findViewById<TextView>(R.id.psol_txt_end_date)
    private val chooseId = view.findViewById<EditText>(R.id.psol_ed_choose_id)

    init {
        isOutsideTouchable = true
        // Types 1 and 3 ask for a customer id; every other type asks for a shop id.
        chooseId.hint = if (type == 1 || type == 3) "客户ID" else "档口ID"
        for (date in listOf(startDate, endDate)) {
            date.setOnClickListener {
                // The picker's month is 0-based, hence m + 1: picking the fifth of the third month
                // writes the year followed by -03-05.
                DatePickerDialog(activity, { _, y, m, d -> date.text = String.format("%d-%02d-%02d", y, m + 1, d) }, 2024, 0, 1).show()
            }
        }
        view.findViewById<View>(R.id.psol_btn_search).setOnClickListener {
            // The dates go out as shown, empty when none was picked; only the id is trimmed.
            listener?.onSearchClick(startDate.text.toString(), endDate.text.toString(), chooseId.text.toString().trim())
            dismiss()
        }
        view.findViewById<View>(R.id.psol_btn_clear).setOnClickListener {
            // Clearing keeps the popup open.
            clear()
            listener?.onClearClick()
        }
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun setOnFilterClickListener(l: OnFilterClickListener): SearchOrderPopWidow {
        listener = l
        return this
    }

    fun clear() {
        startDate.text = ""
        endDate.text = ""
        chooseId.setText("")
    }

    interface OnFilterClickListener {
        fun onSearchClick(startDate: String, endDate: String, chooseId: String)
        fun onClearClick()
    }
}
