package com.belromex.base.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

private var lastNavTime = 0L

/** Navigates by an action or destination id, ignoring a second call within [interval] ms. */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now < lastNavTime + interval) return
    lastNavTime = now
    try {
        navigate(resId, bundle)
    } catch (e: IllegalArgumentException) {
        // The action is unknown from the current destination, e.g. after a double tap.
        e.printStackTrace()
    }
}
