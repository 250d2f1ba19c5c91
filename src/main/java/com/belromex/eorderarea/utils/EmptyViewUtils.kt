/*
 * Builds a list's empty view; the layout is inflated against parent for its layout params but not
 * attached, so the caller must add the view.
 */
package com.belromex.eorderarea.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belromex.eorderarea.R

/** The list's empty view: one line of text. */
object EmptyViewUtils {
    @JvmStatic
    fun getEmptyView(text: String, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.orderarea_layout_empty, parent, false)
        view.findViewById<TextView>(R.id.ole_tv_text).text = text
        return view
    }
}
