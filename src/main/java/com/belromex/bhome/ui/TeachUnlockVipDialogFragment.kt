package com.belromex.bhome.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belromex.bhome.R

/** Tells a member that VIP membership unlocks every product and price. */
class TeachUnlockVipDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.bhome_teach_vip)
            .setPositiveButton(R.string.bhome_ok, null)
            .create()
}
