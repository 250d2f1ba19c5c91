@file:JvmName("ChangeProfileDataDialogFragmentKt")

package com.belromex.bprofile.ui

/**
 * Bundle key that newInstance writes and onCreate reads. Both must use this same key.
 */
internal const val ARG_CHANGE_TYPE = "changeType"
