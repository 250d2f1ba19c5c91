/*
 * Builds a standard AlertDialog from the title and content that newInstance stores in the
 * arguments.
 */
package com.belromex.res.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A notice with a title, a text and one button ("确定"), which calls the listener and closes.
 */
class PublicSingleDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance and not saved, so the button of a recreated dialog only closes it.
     */
    private var listener: OnDialogClickListener? = null

    /**
     * AlertDialog closes itself after the positive button, so the listener call is all the button
     * adds. Missing arguments give an empty title and text.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("content"))
            .setPositiveButton("确定") { _, _ -> listener?.onClickRight() }
            .create()

    interface OnDialogClickListener {
        fun onClickRight()
    }

    companion object {
        fun newInstance(title: String, content: String, listener: OnDialogClickListener) =
            PublicSingleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                }
                this.listener = listener
            }
    }
}
