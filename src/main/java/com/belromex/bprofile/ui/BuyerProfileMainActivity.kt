/*
 * Shows the buyer profile main layout with the same status bar styling as the edit screen: primary
 * dark colour, dark status bar text, and content fitted below the system bars.
 */
package com.belromex.bprofile.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.belromex.bprofile.R

class BuyerProfileMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyer_profile_main)
        //状态栏配置
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

    }
}
