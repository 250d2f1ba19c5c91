package com.belromex.res.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.belromex.base.base.appContext

/**
 * Shows a short toast; callable from any thread.
 */
fun toast(msg: String) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
}

/** Shows this text as a short toast; callable from any thread. */
@JvmName("toastText")
fun String.toast() = toast(this)
