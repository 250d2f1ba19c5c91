/*
 * Gates BuyerMainActivity.initDataView behind six runtime permissions. If all are already held, it
 * runs at once. Otherwise the activity either shows a rationale through onShowRationale or asks
 * the system directly. The answer comes back through onRequestPermissionsResult under request code
 * 0.
 */
@file:JvmName("BuyerMainActivityPermissionsDispatcher")

package com.belromex.bmain.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Identifies this permission group; results with any other request code fall through the when and
 * are ignored.
 */
internal const val REQUEST_INITDATAVIEW = 0

internal val PERMISSION_INITDATAVIEW = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")

fun BuyerMainActivity.initDataViewWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITDATAVIEW)) {
        initDataView()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this,  *PERMISSION_INITDATAVIEW)) {
            onShowRationale(BuyerMainActivityInitDataViewPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_INITDATAVIEW, REQUEST_INITDATAVIEW)
        }
    }
}

fun BuyerMainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITDATAVIEW -> {
            // Passes only when every entry in grantResults is granted; a single denied permission
            // sends control to the else branch.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initDataView()
            } else {
                // After a denial, no rationale being shown is read as the user having chosen never
                // to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_INITDATAVIEW
                    )
                ) {
                    onNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
