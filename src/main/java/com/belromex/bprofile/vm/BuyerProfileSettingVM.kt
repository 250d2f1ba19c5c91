/*
 * Connects a buyer profile screen to its server calls. Each public method starts one call through
 * the shared request helper and puts the outcome in a LiveData field that the screen observes.
 * Most calls go to ServerModel, and submitImg uploads through UploadFileModel. Image methods take
 * a URI string and resolve it to an absolute file path before upload.
 */
package com.belromex.bprofile.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.appContext
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.AccountBean
import com.belromex.bprofile.bean.InviteCodeBean
import com.belromex.bprofile.bean.UserInfoUpdateInfo
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MemberInfo
import com.belromex.common.model.UploadFileModel
import com.belromex.common.utils.FilePathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class BuyerProfileSettingVM : BaseViewModel() {
    private val model = ServerModel()
    val updateUserAvatarResultLiveData = MutableLiveData<ResultState<String>>()
    val updatePhotoLiveData = MutableLiveData<ResultState<String>>()
    val updateUserInfoResultLiveData = MutableLiveData<ResultState<String>>()
    val inviteLiveData = MutableLiveData<ResultState<InviteCodeBean>>()
    val autoPayLiveData = MutableLiveData<ResultState<Any>>()
    /**
     * Both setAlyAccount and setWxAccount post here, so a result alone does not show which account
     * was set.
     */
    val setAccountLiveData = MutableLiveData<ResultState<Any>>()
    val getAccountLiveData = MutableLiveData<ResultState<AccountBean>>()
    val userInfoLiveData = MutableLiveData<ResultState<MemberInfo>>()
    /**
     * Holds only the img_id posted by submitImg. An upload error does not reach this field and
     * shows as a toast instead.
     */
    val imgLiveData = MutableLiveData<Int>()
    private val uploadFileModel = UploadFileModel()

    //设置头像
    fun updateUserAvatar(avatarPath: String) {
        // The URI string is resolved to an absolute path. If that gives null, the original string
        // is uploaded as it is.
        request(
            { model.updateAvatar(FilePathUtils.getFileAbsolutePath(appContext, Uri.parse(avatarPath)) ?: avatarPath) },
            updateUserAvatarResultLiveData,
            true,
            "正在更新头像"
        )
    }

    //修改个人信息
    fun changeUserInfo(userInfo: UserInfoUpdateInfo) {
        request({ model.changeUserInfo(userInfo) }, updateUserInfoResultLiveData)
    }

    //获取邀请码
    fun getInvCode() {
        request({ model.getInvCode() }, inviteLiveData)
    }

    //开启自动回款
    fun setAutoPay() {
        request({ model.setAutoPay() }, autoPayLiveData)
    }

    // 获取用户基本数据
    fun getUserInfo() {
        request({ model.getUserInfo() }, userInfoLiveData)
    }

    // 设置支付宝账号
    fun setAlyAccount(aliNo: String, aliName: String, imgId: Int) {
        request({ model.setAlyAccount(aliNo, aliName, imgId) }, setAccountLiveData)
    }

    // 设置微信账号
    fun setWxAccount(wxNo: String, wxName: String, imgId: Int) {
        request({ model.setWxAccount(wxNo, wxName, imgId) }, setAccountLiveData)
    }

    // 获取账号详情
    fun getAccount(type: Int) {
        request({ model.getAccount(type) }, getAccountLiveData)
    }

    // 上传照片
    fun setPcFaceImg(avatarPath: String, name: String) {
        // Uses the same path fallback as updateUserAvatar and sends name along with the file.
        request(
            { model.setPcFaceImg(
                FilePathUtils.getFileAbsolutePath(appContext, Uri.parse(avatarPath)) ?: avatarPath,
                name
            )
            },
            updatePhotoLiveData, true, "正在上传,请稍后..."
        )
    }

    // 上传图片，成功后发布图片ID
    fun submitImg(localMedia: LocalMedia) {
        // Runs on the IO dispatcher. compressPath is used when the media was compressed, otherwise
        // path, both for resolving and as the fallback.
        request({  withContext(Dispatchers.IO) {
            val realPath =
                FilePathUtils.getFileAbsolutePath(appContext, Uri.parse(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path))
            Timber.d("图片真实地址：$realPath")

            // await follows async at once, so the upload runs in sequence, and await rethrows any
            // upload failure out of this block.
            val uploadDef = async { uploadFileModel.uploadImage(realPath ?: (if (localMedia.isCompressed) localMedia.compressPath else localMedia.path)) }
            val apiResp = uploadDef.await()
            val img_id = apiResp.responseData.img_id
            LogUtils.i(img_id)

            // Wraps img_id in a new ApiResponse so that the success lambda below receives it as an
            // Int.
            ApiResponse(1, "", 0, img_id)
        }}, {imgLiveData.postValue(it) }, {
            ToastUtils.s(appContext, it.errorMsg)
        }, true, "上传中,请稍后...")
    }

}
