package com.belromex.base.ext.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.gson.Gson

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** The app's versionName, or "" when it cannot be read. */
fun getVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

/** Whether the running app is the material flavour of the product family (not this buyer app). */
fun Activity.isMaterialApp(): Boolean = packageName.endsWith(".material")

/** Whether the running app is the supplier flavour of the product family (not this buyer app). */
fun Activity.isSupplierApp(): Boolean = packageName.endsWith(".supplier")

fun Any?.toJson(): String = Gson().toJson(this)

fun Context.copyToClipboard(text: String, label: String = "belromex") {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(label, text))
}
