/*
 * Lets the user enter or edit one payout account: an account number, the real name on it, and an
 * uploaded receipt-code image. The intent extra "type" picks the variant. 0 uses the Alipay
 * wording and save call, and any other value uses the WeChat wording and save call. On start it
 * asks the view model for the existing account so the form can be prefilled. Picking an image
 * shows it at once and uploads it. The commit button only saves once the upload id has arrived,
 * because the image check tests the id and not the path.
 */
package com.belromex.bprofile.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.BuyerProfileSettingVM
import com.belromex.common.image.GlideEngine
import com.belromex.res.utils.setRoundImageUrl
import com.belromex.res.utils.toast
import kotlinx.android.synthetic.main.activity_add_account.*

class AddAccountActivity : BaseVmActivity<BuyerProfileSettingVM>() {

    // Local path of the last picked image; it is only used to preview the picture in iv_img.
    var path:String = ""
    // Server id of the receipt-code image, filled by the upload result or by the loaded account. 0
    // means no image yet, and commit refuses to save while it is 0.
    var imgId:Int = 0
    // 0 selects the Alipay variant and any other value the WeChat one; the same test drives the
    // labels, the prompts, the save call and the prefill request.
    var type = 0
    override fun layoutId(): Int {
        return R.layout.activity_add_account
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
        // A missing extra defaults to 0, so the Alipay variant is shown.
        type = intent.getIntExtra("type",0)
        if(type == 0){
            tv_ali.text = "支付宝账号"
            tv_ali_name.text = "支付宝账户真实姓名"
            tv_skm.text = "支付宝账户收款码"
        }else{
            tv_ali.text = "微信账号"
            tv_ali_name.text = "微信账号真实姓名"
            tv_skm.text = "微信收款码"
        }
        iv_img.setOnClickListener {
            updatePhoto()
        }
        // Checks run in order: account, then name, then image id. The first one that fails shows
        // its prompt and stops the click. Because of trim(), input made only of spaces counts as
        // empty.
        btn_commit.setOnClickListener {
            val account = et_account.text?.toString()?.trim()
            val name = et_name.text?.toString()?.trim()

            if(account.isNullOrEmpty()){
                if(type == 0){
                    toast("请填写支付宝账号")
                }else{
                    toast("请填写微信账号")
                }
                return@setOnClickListener
            }

            if(name.isNullOrEmpty()){
                if(type == 0){
                    toast("请填写支付宝账户真实姓名")
                }else{
                    toast("请填写微信账号真实姓名")
                }
                return@setOnClickListener
            }

            if(imgId == 0){
                if(type == 0){
                    toast("请上传支付宝收款码")
                }else{
                    toast("请上传微信收款码")
                }
                return@setOnClickListener
            }
            // The save result comes back through setAccountLiveData, which closes the screen on
            // success.
            if(type == 0){
                mViewModel.setAlyAccount(account,name,imgId)
            }else{
                mViewModel.setWxAccount(account,name,imgId)
            }

        }
        // The prefill request maps type 0 to getAccount(2) and any other type to getAccount(1);
        // the answer arrives in getAccountLiveData.
        if(type == 0){
            mViewModel.getAccount(2)
        }else{
            mViewModel.getAccount(1)
        }

    }

    override fun createObserver() {
        // Stores the id of the finished upload; until this fires, imgId keeps its previous value.
        mViewModel.imgLiveData.observe(this,{
            LogUtils.i("${it}上传图片id")
            imgId = it
        })
        mViewModel.setAccountLiveData.observe(this,Observer{
            parseState(it,
                {
                    toast("设置成功")
                    finish()
                },{
                    ToastUtils.s(this, it.errorMsg)
                })
        })

        // Prefills the form and adopts the saved image id, so an existing account can be saved
        // again without a new upload. An error leaves the form empty.
        mViewModel.getAccountLiveData.observe(this,Observer{
            parseState(it,{accBean->
                imgId = accBean.accImgid
                et_account.setText(accBean.accNo)
                et_name.setText(accBean.accName)
                iv_img.run {
                    setRoundImageUrl(accBean.accImg,1)
                }


            },{

            })
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // The selector runs in SINGLE mode, so only index 0 is read.
                    path = selectList[0].path
                    mViewModel.submitImg(selectList[0])
                    iv_img.run {
                        setRoundImageUrl(path,1)
                    }

                }

            }
        }
    }


    // Opens the gallery for images only, with a camera entry and a single choice; the result
    // returns to onActivityResult under CHOOSE_REQUEST.
    @SuppressLint("CheckResult")
    fun updatePhoto() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(true)
            .isPageStrategy(true, 1 * 20, true)
            .cropImageWideHigh(1200, 1200)

            .cutOutQuality(100)
            .isEnableCrop(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }

}
