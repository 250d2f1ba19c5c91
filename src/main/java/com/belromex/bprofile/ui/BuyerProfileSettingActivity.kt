/*
 * Shows the buyer's settings screen, filled from the member record cached in MMKV under
 * "userInfo": avatar, name, member code, app version, auto-pay switch, certification status,
 * masked phone and photo status. Taps lead to other screens, either through ARouter paths or
 * direct intents. Each onResume redraws from the cache and asks the view model for fresh user
 * info. The userInfoLiveData observer writes that result back to the cache and redraws, so cached
 * values show first and are then replaced. Logging out clears the cached login keys and routes to
 * buyer login.
 */
package com.belromex.bprofile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.getVersionName
import com.belromex.bprofile.R
import com.belromex.bprofile.databinding.ActivityBuyerProfileSettingBinding
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.ui.PermissionActivity
import com.belromex.res.utils.toast

class BuyerProfileSettingActivity: BaseActivity<BuyerProfileSettingVM, ActivityBuyerProfileSettingBinding>() {
    /**
     * Request code used by changeProfile; onActivityResult never checks it, so every returning
     * result triggers a redraw.
     */
    private val REQUEST_PROFILE_CHANGE = 2000
    /**
     * Set from the cached record in initProfileData and passed as the "mobile" extra to the
     * modify-mobile route.
     */
    private var phoneNum: String? = ""


    override fun layoutId(): Int {
        return R.layout.activity_buyer_profile_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { 
            // RESULT_OK is set before going back so the calling screen receives it.
            setResult(RESULT_OK)
            onBackPressed() 
        }

        findViewById<FrameLayout>(R.id.abps_fl_change_password).setOnClickListener {
            ARouter.getInstance().build("/safeModule/check")
                .navigation()
        }
        //权限管理
        findViewById<FrameLayout>(R.id.fl_permission_setting).setOnClickListener {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        //修改手机号
        findViewById<FrameLayout>(R.id.fl_mobile).setOnClickListener {
            ARouter.getInstance()
                .build("/loginModule/modifyMobile")
                .withString("mobile",phoneNum)
                .navigation()
        }



        findViewById<SwitchCompat>(R.id.switch_yf).setOnCheckedChangeListener { buttonView, isChecked ->
            //修复默认开启关闭触发该回调操作
            //用户手动点击才触发接口
            if (buttonView.isPressed){
                mViewModel.setAutoPay()
            }
        }
        initProfileData()

        findViewById<FrameLayout>(R.id.fl_photo).setOnClickListener {
            val intent = Intent(this, BuyPhotoActivity::class.java)
            startActivity(intent)
        }
        findViewById<FrameLayout>(R.id.fl_account).setOnClickListener {
        }
    }

    // 退出应用
    fun logoutUser(view: View) {
        ARouter.getInstance().build("/loginModule/logout").navigation()
    }

    // 退出登录
    fun logout(view: View) {

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setTitle("确认退出")
            .setNegativeButton(
                "取消"
            ) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                dialog.dismiss()

                // Both callbacks are empty, so the cache clearing and navigation below run at once
                // without waiting for the IM logout to finish.
                TUIKit.logout(object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    }
                })

                // 清除登录相关数据
                MmkvHelper.getInstance().mmkv.removeValuesForKeys(
                    arrayOf(
                        "storeInfo",
                        "userId",
                        "userType",
                        "userInfo"
                    )
                )
                // Runs after the four login keys are removed; this activity itself is not finished
                // here.
                ARouter.getInstance().build("/loginModule/loginBuy").navigation()
       }.show()

    }

    // 编辑个人信息
    fun changeProfile(view: View) {
        // The edited result is not read from the returned intent; onActivityResult reloads from
        // the cache instead.
        startActivityForResult(Intent(this, BuyerProfileEditActivity::class.java), REQUEST_PROFILE_CHANGE)
    }

    override fun onResume() {
        super.onResume()
        // The request is asynchronous; the redraw on the next line uses cached data until the
        // observer stores the fresh record.
        mViewModel.getUserInfo()
        initProfileData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initProfileData()
    }

    fun initProfileData() {
        val userInfo = MmkvHelper.getInstance().getObject(
            "userInfo",
            MemberInfo::class.java
        )
        Glide.with(this)
            .load(userInfo.head_img)
            .placeholder(R.drawable.ic_default_image)
            .circleCrop()
            .into(findViewById<ImageView>(R.id.abps_iv_avatar))
        findViewById<TextView>(R.id.abps_txt_name).text =
            userInfo.nick_name.ifEmpty { userInfo.user_no }
        findViewById<TextView>(R.id.abps_txt_user_no).text = "会员编码: ${userInfo.user_no}"
        findViewById<TextView>(R.id.abps_txt_appa_version).text = "V${getVersionName(this)}"

        // 自动支付
        findViewById<SwitchCompat>(R.id.switch_yf).isChecked = userInfo.is_autopay()
        // Maps certification codes to labels: 0 pending, 1 passed, 2 failed, 3 not submitted; any
        // other code leaves the label empty.
        findViewById<TextView>(R.id.abps_txt_auth_status).text = when (userInfo.is_cert()) {
            0 -> {
                "认证中"
            }
            1 -> {
                "认证通过"
            }
            2 -> {
                "认证失败"
            }
            3 -> {
                "未提交认证"
            }
            else -> ""
        }
        // Codes 2 and 3 share the red color; other codes keep whatever color the view already had.
        when (userInfo.is_cert()) {
            0 -> {
                findViewById<TextView>(R.id.abps_txt_auth_status).setTextColor(resources.getColor(R.color.color999999))
            }
            1 -> {
                findViewById<TextView>(R.id.abps_txt_auth_status).setTextColor(resources.getColor(R.color.green))
            }
            2 -> {
                findViewById<TextView>(R.id.abps_txt_auth_status).setTextColor(resources.getColor(R.color.red_ec4))
            }
            3 -> {
                findViewById<TextView>(R.id.abps_txt_auth_status).setTextColor(resources.getColor(R.color.red_ec4))
            }
            else -> {

            }
        }

        phoneNum = userInfo.mobile
        // Only 11-character numbers are masked, keeping indices 0–2 and 8–10, so "13812345678"
        // shows as "138*****678"; other lengths are shown unmasked.
        findViewById<TextView>(R.id.abps_txt_phone).text = if (!phoneNum.isNullOrEmpty() && phoneNum?.length == 11) "" + phoneNum?.substring(0, 3) + "*****" + phoneNum?.substring(8, phoneNum!!.length) else "" + phoneNum

        //判断是否已上传照片
        val face_img = userInfo.face_img
        // A null or empty face_img counts as no photo uploaded.
        if(face_img ==null || face_img.isEmpty()){
            findViewById<TextView>(R.id.photo_status).text="未上传照片"
            findViewById<TextView>(R.id.photo_status).setTextColor(resources.getColor(R.color.red_ec4))
        }else{
            findViewById<TextView>(R.id.photo_status).text="已上传"
            findViewById<TextView>(R.id.photo_status).setTextColor(resources.getColor(R.color.color999999))
        }

        // 身份认证
        findViewById<FrameLayout>(R.id.fl_auth).setOnClickListener {
            // The listener captures this call's userInfo and is rebound on each redraw; only
            // failed (2) or not-submitted (3) users go to the auth route, and this screen then
            // closes.
            if((userInfo.is_cert() == 2 || userInfo.is_cert() ==3)){
                ARouter.getInstance().build("/loginModule/authBuy").navigation()
                finish()
            }

        }
        // Rebinding here replaces whatever listener fl_account had before with one that opens
        // BuyAccountActivity.
        findViewById<FrameLayout>(R.id.fl_account).setOnClickListener {

            val intent = Intent(this, BuyAccountActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * 功能反馈
     */
    fun toFunctionFeedback(view: View){
        ARouter.getInstance().build("/commonModule/feedback").navigation()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Expects a bundle extra "data" holding the boolean "isCloseApp"; a missing bundle or key
        // gives null, and only an explicit true finishes.
        val bundle = intent?.getBundleExtra("data")
        val isCloseApp = bundle?.getBoolean("isCloseApp")
        if(isCloseApp ==true){
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.autoPayLiveData.observe(this){ resultState ->
            parseState(resultState,{
                // Success toast for the auto-pay request sent from the switch listener.
                toast("设置成功")
            },{
                // Failure shows the error message from the result state.
                ToastUtils.s(this,it.errorMsg)
            })
        }
        mViewModel.userInfoLiveData.observe(this){ resultState ->
            parseState(resultState,{
                // Only a success handler is given; the fresh record replaces the cache before the
                // redraw, so initProfileData reads it.
                MmkvHelper.getInstance().putObject("userInfo",it)

                initProfileData()

            })
        }
    }
}
