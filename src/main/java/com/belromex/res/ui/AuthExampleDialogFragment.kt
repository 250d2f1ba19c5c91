package com.belromex.res.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The example of an upload (by kind: 5 = the face photo), shown before the user picks a photo.
 */
class AuthExampleDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = when (arguments?.getInt("type")) {
            5 -> "请上传本人正脸、免冠、光线充足的清晰照片，五官无遮挡"
            else -> "请上传清晰、完整、无遮挡的照片"
        }
        return AlertDialog.Builder(requireContext()).setTitle("示例").setMessage(text).setPositiveButton("我知道了", null).create()
    }

    companion object {
        fun newInstance(type: Int) = AuthExampleDialogFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
