package com.belromex.buyer

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.base.appContext
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.callback.loadCallBack.LoadingCallback
import com.belromex.common.listener.IMKickOutEventListener
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tim.uikit.TUIKit
import timber.log.Timber

/**
 * The buyer app: sets up what every screen uses before the first one starts.
 */
class BuyerApplication : Application() {

    /** The buyer's IM kick-out handling; the main screen acts on a kick-out it could not show at once. */
    val imKickOutEventListener = IMKickOutEventListener(1)

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Timber.plant(Timber.DebugTree())
        MMKV.initialize(this)
        // route tables of com.alibaba.android.arouter.routes
        ARouter.init(this)
        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        TUIKit.addIMEventListener(imKickOutEventListener)
    }
}
