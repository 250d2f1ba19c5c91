/*
 * Reacts to the IM session being forced offline. It clears the stored login data and opens the
 * login screen for the user type. On Android 6.0 and later without overlay permission, it only
 * records the kick-out in isKickOut.
 */
package com.belromex.common.listener

import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.belromex.base.base.appContext
import com.belromex.common.utils.MmkvHelper

import timber.log.Timber

class IMKickOutEventListener(var userType:Int):IMEventListener() {

    /**
     * Set only when navigation was skipped for lack of overlay permission; nothing here resets it.
     */
    var isKickOut = false

    override fun onForceOffline() {
        super.onForceOffline()
        Timber.d("IM被挤下线")
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (Settings.canDrawOverlays(appContext)){
                gotoLogin()
            }else{
                //没有悬浮窗权限时先记录被挤下线状态
                isKickOut = true
            }
        }else{
            //SDK在6.0以下的，直接跳转登录
            gotoLogin()
        }
    }

    fun gotoLogin(){
        // userType 1 opens the /bLogin route; every other value opens /sLogin.
        // FLAG_ACTIVITY_NEW_TASK is added because the start may come from a non-Activity context.
        if (userType==1){
            MmkvHelper.getInstance().mmkv.removeValuesForKeys(arrayOf("storeInfo","userId","userInfo"))
            ARouter.getInstance().build("/bLogin/login")
                .withBoolean("show_kick_out_dialog",true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }else{
            MmkvHelper.getInstance().mmkv.removeValuesForKeys(arrayOf("storeInfo","userId","userInfo"))
            ARouter.getInstance().build("/sLogin/login")
                .withBoolean("show_kick_out_dialog",true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
    }

}
