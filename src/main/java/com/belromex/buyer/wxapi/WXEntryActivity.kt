/*
 * Handles the WeChat SDK's callbacks after a share or login, and for a granted login turns the
 * authorization code into an access token and then into the user's profile. onCreate and
 * onNewIntent pass the incoming intent to the IWXAPI, which calls back onReq or onResp on this
 * activity. onResp closes share results at once, and on ERR_OK passes the code to getAccessToken.
 * That request's OkHttp callback chains into getUserInfo, whose callback adds the token to the
 * profile and posts it on the default EventBus. onResp calls finish() without waiting for either
 * enqueued request.
 */
package com.belromex.buyer.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belromex.buyer.R
import com.belromex.res.bean.AccessToken
import com.belromex.res.bean.WXUserInfo
import com.belromex.res.utils.toast

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent can only run after that, so it dereferences this with !!.
     */
    private var api: IWXAPI? = null
    /**
     * Lazy because getString needs the activity's resources, so it is first read inside onCreate.
     */
    private val APP_ID by lazy { getString(R.string.wx_app_id) }
    private var AppSecret = "YOUR_WECHAT_APP_SECRET"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APP_ID, false)
        //接受到分享以及登录的intent传递handleIntent方法，处理结果
        try {
            // handleIntent reads the SDK's extras and calls onReq or onResp on this handler; any
            // exception is printed instead of ending the launch.
            api?.handleIntent(intent, this)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    /**
     * 请求回调
     */
    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
            }
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
            }
            else -> {
            }
        }
        // No request type gets any handling, so every request simply closes the activity.
        finish()
    }

    /**
     * 响应回调
     */
    override fun onResp(resp: BaseResp) {
        // Share results end here whatever their error code; only other response types reach the
        // code checks below.
        if(resp.type==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            this@WXEntryActivity.finish()
            return
        }
        when (resp.errCode) {

            BaseResp.ErrCode.ERR_AUTH_DENIED->
            LogUtils.i("用户拒绝授权")
            BaseResp.ErrCode.ERR_USER_CANCEL->
            LogUtils.i("用户取消")
            BaseResp.ErrCode.ERR_UNSUPPORT->
            LogUtils.i("其他错误")
            BaseResp.ErrCode.ERR_OK->{
                // The code is single-use input to the token exchange in getAccessToken.
                val code = (resp as SendAuth.Resp).code
                //如果是登录成功，根据code获取access_token
                getAccessToken(code)
                LogUtils.i("用户允许")
            }
        }
        // Error codes not listed above, such as ERR_SENT_FAILED, skip logging and fall straight
        // through to here.
        finish()
    }

    //    根据code值向微信服务器请求access_token的值
    private fun getAccessToken(code: String) {

        val okHttpClient = OkHttpClient()
        val request =
            Request.Builder().url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=$APP_ID&secret=$AppSecret&code=$code&grant_type=authorization_code").build()

        // enqueue returns at once; its callbacks run later on an OkHttp background thread.
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                toast("微信登陆失败")
                this@WXEntryActivity.finish()
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept as a string before parsing.
                val string = response.body!!.string()

                // access_token and openid from this reply are the two inputs getUserInfo needs.
                val accessToken = Gson().fromJson(string, AccessToken::class.java)
                //根据access_token值直接请求微信服务器获取用户信息
                getUserInfo(accessToken.access_token, accessToken.openid)
            }
        })
    }

    private fun getUserInfo(access_token: String, openid: String) {
        val okHttpClient = OkHttpClient()
        val requestBody =
            FormBody.Builder().add("access_token", access_token).add("openid", openid).build()
        val request =
            Request.Builder().url("https://api.weixin.qq.com/sns/userinfo").post(requestBody)
                .build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                toast("微信登陆失败")
                this@WXEntryActivity.finish()
            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                val userInfo = Gson().fromJson(string, WXUserInfo::class.java)
                // The userinfo reply carries no token, so it is copied in for subscribers that
                // need it later.
                userInfo.accessToken = access_token
                // Delivered to any subscriber registered for WXUserInfo on the default bus.
                EventBus.getDefault().post(userInfo)
                this@WXEntryActivity.finish()
                LogUtils.i(userInfo)
            }
        })
    }

    companion object {
        private val TAG = "MicroMsg.WXEntryActivity"
    }
}
