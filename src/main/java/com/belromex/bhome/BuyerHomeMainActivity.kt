/*
 * Shows the buyer home layout and styles the status bar with ImmersionBar.
 */
package com.belromex.bhome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

class BuyerHomeMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyer_home_main)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.colorPrimaryDark)
        immersionBar.statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
        immersionBar.fitsSystemWindows(true)
        // Must come after the setters above, because they are only collected on the builder and
        // are applied here.
        immersionBar.init()
    }
}
