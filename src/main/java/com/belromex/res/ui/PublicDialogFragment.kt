/*
 * Shows a text passed through newInstance with two buttons: the left one only closes the dialog,
 * and the right one closes it and then calls the listener.
 */
package com.belromex.res.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belromex.res.R

/** A question with "取消" and "确定": 确定 calls the listener's onClickRight; both close the dialog. */
class PublicDialogFragment : DialogFragment() {

    interface OnDialogClickListener {
        fun onClickRight()
    }

    /**
     * Set only by newInstance and not kept in the arguments, so after the fragment is recreated it
     * is null and 确定 only closes the dialog.
     */
    private var listener: OnDialogClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.res_dialog_public, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was not made by newInstance.
        view.findViewById<TextView>(R.id.res_tv_dialog_content).text = requireArguments().getString(CONTENT)
        view.findViewById<View>(R.id.res_tv_dialog_left).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.res_tv_dialog_right).setOnClickListener {
            // Closes first, then lets the listener act.
            dismiss()
            listener?.onClickRight()
        }
    }

    companion object {
        private const val CONTENT = "content"

        fun newInstance(content: String, listener: OnDialogClickListener): PublicDialogFragment =
            PublicDialogFragment().apply {
                arguments = Bundle().apply { putString(CONTENT, content) }
                this.listener = listener
            }
    }
}
