/*
 * Lists five runtime permissions with their current grant state in a vertical layout built in
 * code. Any tap opens this app's page in the system settings. The rows are rebuilt on every
 * resume, so coming back from the settings shows the new state.
 */
package com.belromex.res.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Permission settings: each permission the app uses with its state; a tap opens the system settings of
 * the app, where it is granted or revoked.
 */
class PermissionActivity : AppCompatActivity() {

    /**
     * A linked map, so the rows appear in this order.
     */
    private val permissions = linkedMapOf(
        android.Manifest.permission.CAMERA to "相机",
        android.Manifest.permission.RECORD_AUDIO to "麦克风",
        android.Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        android.Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        android.Manifest.permission.READ_PHONE_STATE to "电话"
    )

    private lateinit var root: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "权限设置"
        root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(root)
    }

    override fun onResume() {
        super.onResume()
        // Clears the previous rows first, or each resume would add another set.
        root.removeAllViews()
        for ((permission, name) in permissions) {
            // Only checks the state; nothing here asks for a permission.
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            root.addView(TextView(this).apply {
                text = "$name: ${if (granted) "已开启" else "去设置"}"
                // The padding is given in pixels.
                setPadding(32, 32, 32, 32)
                setOnClickListener {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            })
        }
    }
}
