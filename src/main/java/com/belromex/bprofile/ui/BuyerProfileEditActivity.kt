/*
 * Lets the buyer view and edit avatar, nickname, sex and birthday. Profile data comes from the
 * launching intent or, failing that, from the MMKV cache, and is held in userInfo, which the name,
 * sex and birthday handlers change in place before asking BuyerProfileSettingVM to save it. The
 * avatar path runs from PictureSelector through onActivityResult to updateUserAvatar, while the
 * other fields send a full UserInfoUpdateInfo through changeUserInfo. When either save succeeds,
 * the observers in createObserver write userInfo back to the cache and redraw the screen through
 * initProfileData.
 */
package com.belromex.bprofile.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.UserInfoUpdateInfo
import com.belromex.bprofile.databinding.ActivityBuyerProfileEditBinding
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.image.GlideEngine
import com.belromex.common.utils.MmkvHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BuyerProfileEditActivity : BaseActivity<BuyerProfileSettingVM, ActivityBuyerProfileEditBinding>() {

    /**
     * Shared, mutable copy of the profile; if neither the intent nor the cache supplies it, it
     * stays null and the name, sex and birthday edits do nothing.
     */
    private var userInfo: MemberInfo? = null

    override fun layoutId(): Int {
        return R.layout.activity_buyer_profile_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        //状态栏配置
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // Back navigation always reports RESULT_OK to the caller, whether or not anything was
        // changed.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
        // An intent extra takes priority; initProfileData only falls back to the cache when
        // userInfo is still null after this.
        if (intent.hasExtra("userInfo")) {
            userInfo = intent.getSerializableExtra("userInfo") as MemberInfo
        }
        initProfileData()

    }

    /**
     * Runs at start and again after each successful save; the cache lookup only happens while
     * userInfo is null, so later calls just redraw from memory.
     */
    private fun initProfileData() {
        if (userInfo == null) {
            userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        }
        userInfo?.let {
            val ivAvatar = findViewById<ImageView>(R.id.abpe_iv_avatar)
            Glide.with(this).load(it.head_img).placeholder(com.belromex.bprofile.R.drawable.ic_default_image).circleCrop().into(ivAvatar)
            val nickNameTxt = findViewById<TextView>(R.id.abpe_txt_nike_name)
            nickNameTxt.text = it.nick_name
            val userNoTxt = findViewById<TextView>(R.id.abpe_txt_user_no)
            userNoTxt.text = it.user_no
            val sexNoTxt = findViewById<TextView>(R.id.abpe_txt_sex)
            // Codes map 2 to 男, 1 to 女 and anything else to 保密, matching the indices of the choice
            // list in changeSex.
            sexNoTxt.text = if (it.user_sex == 2) "男" else if (it.user_sex == 1) "女" else "保密"
            val dayOfBirthTxt = findViewById<TextView>(R.id.abpe_txt_day_of_birth)
            dayOfBirthTxt.text = it.birthday
        }
    }

    fun changeAvatar(@Suppress("UNUSED_PARAMETER") view: View) {
        // The pick comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST; with
        // single selection and cropping on, the result holds one item whose cutPath is the
        // 1200x1200 crop.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .isCamera(true) // 是否显示拍照按钮
            .isPageStrategy(true, 20, true)// 是否开启分页策略 & 每页多少条
            .cropImageWideHigh(1200, 1200)// 裁剪宽高
            .cutOutQuality(100)// 裁剪输出质量
            .isEnableCrop(true)// 是否裁剪
            .circleDimmedLayer(true)// 是否圆形裁剪
            .rotateEnabled(true)// 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun changeName(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = ChangeProfileDataDialogFragment.newInstance("name")
        dialog.setOnDataSetListener(object : ChangeProfileDataDialogFragment.OnDataSetListener {
            override fun onDataChange(data: String) {
                userInfo?.let {
                    // The name is set in memory first and reaches the cache only when
                    // updateUserInfoResultLiveData reports success.
                    it.nick_name = data
                    // The update always carries every editable field, so unchanged values are
                    // resent alongside the new one.
                    mViewModel.changeUserInfo(UserInfoUpdateInfo(user_id = it.user_id, nickname = it.nick_name, birthday = it.birthday, sex = it.user_sex))
                }
            }
        })
        dialog.show(supportFragmentManager, "dialog")
    }

    fun changeSex(@Suppress("UNUSED_PARAMETER") view: View) {
        AlertDialog.Builder(this)
            .setTitle("请选择性别")
            .setSingleChoiceItems(arrayOf("保密", "女", "男"), userInfo?.user_sex ?: 0, DialogInterface.OnClickListener { di, i ->
                userInfo?.let {
                    // The tapped index is stored directly as the sex code, e.g. tapping 男 at index
                    // 2 stores 2.
                    it.user_sex = i
                    mViewModel.changeUserInfo(UserInfoUpdateInfo(user_id = it.user_id, nickname = it.nick_name, birthday = it.birthday, sex = it.user_sex))
                    di.dismiss()
                }
            })
            .create()
            .show()
    }

    fun changeDayOfBirth(@Suppress("UNUSED_PARAMETER") view: View) {
        userInfo?.let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // An empty birthday opens the picker at 1990-01-01.
            val date = dateFormat.parse(if (it.birthday.isNullOrEmpty()) "1990-01-01" else it.birthday)
            val instance = Calendar.getInstance()
            instance.time = date
            DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
                    // DatePicker months are zero-based, hence the +1; no zero padding is added, so
                    // 5 March 2000 is stored as 2000-3-5.
                    it.birthday = "${year}-${month + 1}-${day}"
                    mViewModel.changeUserInfo(UserInfoUpdateInfo(user_id = it.user_id, nickname = it.nick_name, birthday = it.birthday, sex = it.user_sex))
                }
            }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first entry is read, since selection mode is single; cutPath is the
                    // cropped file.
                    mViewModel.updateUserAvatar(selectList[0].cutPath)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.updateUserAvatarResultLiveData.observe(this, Observer {
            // On success the returned URL replaces head_img, then the profile is cached and
            // redrawn.
            parseState(it, { newAvatarUrl ->
                userInfo?.head_img = newAvatarUrl
                userInfo?.let { _ ->
                    MmkvHelper.getInstance().putObject("userInfo", userInfo)
                    initProfileData()
                }
            })
        })

        mViewModel.updateUserInfoResultLiveData.observe(this, Observer {
            parseState(it, {
                // The edit handlers already changed userInfo before the request, so success only
                // needs to persist and redraw it.
                userInfo?.let { _ ->
                    MmkvHelper.getInstance().putObject("userInfo", userInfo)
                    initProfileData()
                }
            })
        })
    }
}
