/*
 * Offers a choice between two payout account kinds and opens AddAccountActivity with "type" set to
 * 0 or 1 for the chosen kind. The toolbar back button returns RESULT_OK.
 */
package com.belromex.bprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import kotlinx.android.synthetic.main.activity_buyer_account.*

class BuyAccountActivity : BaseVmActivity<BuyerProfileSettingVM>() {

    override fun layoutId(): Int {
        return R.layout.activity_buyer_account
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()
        toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
    }

    override fun createObserver() {
    }

    // The View parameter matches the signature of a layout onClick handler; type 0 opens the
    // Alipay form.
    fun clickAli(view: View) {
        startActivity(Intent(this,AddAccountActivity::class.java).apply {
            putExtra("type",0)
        })
    }

    // Type 1 opens the WeChat form.
    fun clickWx(view: View) {
        startActivity(Intent(this,AddAccountActivity::class.java).apply {
            putExtra("type",1)
        })
    }

}
