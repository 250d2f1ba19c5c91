/*
 * Fills the screen with a menu whose three entries each close the popup and open an ARouter path
 * from the given activity. The cancel entry, or a tap on any other part of the content, only
 * closes it.
 */
package com.belromex.res.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.res.R

/** The "more" menu at the bottom of a screen: goes straight to home, product search or store search. */
class DirectFunctionPopWin(private val activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.res_pop_direct_function, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    true
) {
    init {
        // A transparent background, so only the layout's own drawing shows.
        setBackgroundDrawable(ColorDrawable(0))
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.res_tv_direct_home).setOnClickListener { go("/bMain/buyerMain") }
        contentView.findViewById<View>(R.id.res_tv_direct_product).setOnClickListener { go("/bFindProduct/findProduct") }
        contentView.findViewById<View>(R.id.res_tv_direct_store).setOnClickListener { go("/bFindStore/findStore") }
        contentView.findViewById<View>(R.id.res_tv_direct_cancel).setOnClickListener { dismiss() }
    }

    private fun go(path: String) {
        dismiss()
        // The activity is the navigation context, so the target screen opens on top of it.
        ARouter.getInstance().build(path).navigation(activity)
    }
}
