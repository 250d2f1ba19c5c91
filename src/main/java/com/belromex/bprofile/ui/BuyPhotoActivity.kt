/*
 * Screen where a buyer submits a real name and a face photo. It prefills the name and the current
 * photo from the member info cached under "userInfo". It then lets the user pick one image, whose
 * path lands in `path` through onActivityResult. On commit it checks the name and the path before
 * handing both to the view model's setPcFaceImg. createObserver reacts to updatePhotoLiveData by
 * closing the screen on success or showing the error message.
 */
package com.belromex.bprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.image.GlideEngine
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.ui.AuthExampleDialogFragment
import com.belromex.res.utils.setRoundImageUrl
import com.belromex.res.utils.toast

class BuyPhotoActivity: BaseVmActivity<BuyerProfileSettingVM>() {

    override fun layoutId(): Int {
        return  R.layout.activity_photo_buy
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The cached object may be null, for example when nothing is stored; the name field and
        // photo then stay blank.
        val memberInfo =
            MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)

        findViewById<ImageView>(R.id.iv_top).setOnClickListener {
            updatePhoto()

        }
        memberInfo?.let {
            findViewById<EditText>(R.id.et_name).setText(it.real_name)
            if (!it.face_img.isNullOrEmpty()){
                // This only displays the cached image and leaves `path` empty, so commit still
                // requires a fresh pick.
                findViewById<ImageView>(R.id.iv_top).setRoundImageUrl(it.face_img,1)
            }
        }

        findViewById<Button>(R.id.btn_commit).setOnClickListener {

            // Trimming means a name of only spaces counts as empty and is rejected.
            val trim = findViewById<EditText>(R.id.et_name).text.toString().trim()
            if (trim.isEmpty()){
                "请填写真实姓名".toast()
                return@setOnClickListener
            }
            if (path.isEmpty()){
                "请上传照片".toast()
                return@setOnClickListener
            }
            // The upload result arrives asynchronously through updatePhotoLiveData, handled in
            // createObserver, not here.
            mViewModel.setPcFaceImg(path,trim)
        }


    }

    /**
     * 点击示例弹出实例弹窗
     */
    fun example(view: View) {
        AuthExampleDialogFragment.newInstance(5).show(supportFragmentManager, "exampleDialog3")
    }

    override fun createObserver() {
        mViewModel.updatePhotoLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                "上传成功".toast()
                // The activity closes only on success; on failure it stays open so the user can
                // retry.
                finish()
            }, {
                ToastUtils.s(this, it.errorMsg)
            })
        })
    }

    /**
     * Local path of the picked image; an empty string means nothing has been picked, which the
     * commit handler checks.
     */
    var path: String =""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled pick, falls through and keeps the
        // previous path and preview.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {

                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Single selection allows one image, so only the first entry is read; a
                    // cancelled pick never reaches here, which leaves path unchanged.
                    path = selectList[0].path
                    findViewById<ImageView>(R.id.iv_top).setRoundImageUrl(path,1)

                }
            }
        }
    }

    /**
     * 选择照片
     */
    fun updatePhoto() {
        // Opens the image gallery in single-pick mode with a camera button, loading 20 items per
        // page. The choice comes back via onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE) // 单选
            .isCamera(true) //是否显示拍照按钮
            .isPageStrategy(true, 20, true) //是否开启分页策略 & 每页多少条
            .cropImageWideHigh(1200, 1200) //裁剪宽高
            .cutOutQuality(100) // 裁剪输出质量
            .isEnableCrop(false) // 裁剪
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

}
