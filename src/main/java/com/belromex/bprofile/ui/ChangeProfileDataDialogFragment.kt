/*
 * Shows a dialog with a text field and confirm and cancel buttons, and hands the typed text to a
 * listener. The caller builds it with newInstance, which puts the change type into the arguments
 * bundle, and onCreate reads it back into a field. The listener is a plain field set through
 * setOnDataSetListener and is not stored in the arguments. Confirm sends the field's text and then
 * dismisses; cancel only dismisses.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.belromex.bprofile.R

internal const val ARG_CHANGE_TYPE = "changeType"

class ChangeProfileDataDialogFragment : DialogFragment() {


    private var changeType: String? = null
    /**
     * Null until setOnDataSetListener is called; while null, confirm still closes the dialog but
     * the text goes nowhere.
     */
    private var onDataSetListener: OnDataSetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            changeType = it.getString(ARG_CHANGE_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_profile_data_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.fcpdd_btn_confirm).setOnClickListener {
            // The text is read when the button is clicked, so an untouched field sends an empty
            // string. The listener runs before dismiss.
            onDataSetListener?.onDataChange(
                requireView().findViewById<EditText>(
                    R.id.fcpdd_ed_change_content
                ).text.toString()
            )
            dismiss()
        }
        requireView().findViewById<Button>(R.id.fcpdd_btn_cancel).setOnClickListener { dismiss() }
    }

    fun setOnDataSetListener(onDataSetListener: OnDataSetListener) {
        this.onDataSetListener = onDataSetListener
    }

    interface OnDataSetListener {
        fun onDataChange(data: String)
    }

    companion object {
        /**
         * The change type goes into the arguments bundle so that onCreate can read it back under
         * ARG_CHANGE_TYPE.
         */
        @JvmStatic
        fun newInstance(changeType: String) =
            ChangeProfileDataDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANGE_TYPE, changeType)
                }
            }
    }
}
