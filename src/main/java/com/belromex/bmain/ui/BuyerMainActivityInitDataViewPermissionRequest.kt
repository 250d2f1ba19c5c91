/*
 * PermissionsDispatcher request passed to onShowRationale. proceed asks the system for the
 * init-data-view permissions again, and cancel reports denial.
 */
package com.belromex.bmain.ui

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class BuyerMainActivityInitDataViewPermissionRequest(target: BuyerMainActivity) : PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive. Both callbacks
     * do nothing once it has been collected.
     */
    private val weakTarget: WeakReference<BuyerMainActivity> = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.let {
            ActivityCompat.requestPermissions(it, PERMISSION_INITDATAVIEW, REQUEST_INITDATAVIEW)
        }
    }

    override fun cancel() {
        weakTarget.get()?.onPermissionDenied()
    }
}
