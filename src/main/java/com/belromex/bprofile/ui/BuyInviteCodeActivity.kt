/*
 * Shows the user's invite code and invite count and copies the code to the clipboard. initView
 * fires the request, and createObserver fills both text views when inviteLiveData reports success.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.base.appContext
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.copyToClipboard
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import kotlinx.android.synthetic.main.activity_buyer_profile_invite_code.*

class BuyInviteCodeActivity : BaseVmActivity<BuyerProfileSettingVM>() {
    override fun layoutId(): Int = R.layout.activity_buyer_profile_invite_code

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewModel.getInvCode()
        ficd_btn_copy.setOnClickListener {
            // Copies whatever the text view shows at tap time, so a tap before the response
            // arrives copies the layout's initial text.
            appContext.copyToClipboard(ficd_txt_invite_code.text.toString()) //复制给定的文字
            ToastUtils.s(appContext, "已复制")
        }
    }

    override fun createObserver() {
        mViewModel.inviteLiveData.observe(this, Observer {
            parseState(it,
                { inviteCodeBean ->
                    ficd_txt_invite_code.text = inviteCodeBean.inviteCode
                    // The count is converted because the text property takes a CharSequence.
                    ficd_txt_invite_num.text = inviteCodeBean.inviteNum.toString()
                }
            )
        })
    }
}
