/*
 * Runs the order payment screen: it reads the amount and order id from the launching intent, lets
 * the user pick Alipay or WeChat, and asks LiveListVM to create the payment. The picked method
 * sits in payment, and pay copies it into payWay so that the reply on payLiveData is parsed for
 * the method actually requested. A WeChat reply becomes a PayReq sent through the IWXAPI
 * registered in initView. An Alipay reply goes through PayTask on a worker thread, whose result
 * returns to mHandler. On success either path posts "orderDetail" on EventBus and finishes; WeChat
 * success arrives as the "wxpaysucess" event handled by refresh.
 */
package com.belromex.modulebliveplayer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.common.bean.WxBean
import com.belromex.common.pay.AuthResult
import com.belromex.common.pay.PayResult
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.utils.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsPayActivity : BaseVmActivity<LiveListVM>() {
    private var msgApi: IWXAPI? = null
    var saleId = 0
    var money = ""
    /**
     * Method currently selected: 2 for Alipay, the default that matches the Alipay icon selected
     * in initView, and 1 for WeChat; selAli and selWx change it.
     */
    var payment = 2
    /** The method of the pay request sent last, which its reply is parsed for. */
    var payWay = 2
    private val SDK_PAY_FLAG = 1
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper, the main
     * thread here, which lets handleMessage show toasts, navigate and finish even though the
     * Alipay result is sent from a worker thread.
     */
    val mHandler =//处理支付成功回调
        object : Handler() {
            @SuppressLint("HandlerLeak")
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // msg.obj is the map that payV2 returned, put there in createObserver.
                        val payResult = PayResult(msg.obj as Map<String, String>)
                        val resultInfo: String = payResult.getResult()
                        val resultStatus: String = payResult.getResultStatus()
                        // Only status "9000" counts as paid; every other status shows the failure
                        // toast and keeps the screen open.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post("orderDetail")
                            ARouter.getInstance().build("/public/jiangdou/success").navigation()
                            finish()
                        } else {
                            toast("支付失败")
                        }
                    }
                    // SDK_AUTH_FLAG is declared below the handler, but it is read only when a
                    // message is handled, after the property has been initialized.
                    SDK_AUTH_FLAG -> {
                        val authResult =
                            AuthResult(msg.obj as Map<String, String>, true)
                        val resultStatus: String = authResult.getResultStatus()
                        when {
                            // Authorization counts as granted only when both the status is "9000"
                            // and the result code is "200".
                            TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                                authResult.getResultCode(),
                                "200"
                            ) -> {
                                toast("授权成功")
                            }
                            else -> { // 其他状态值则为授权失败
                                toast("授权失败" + authResult.toString())
                            }
                        }
                    }
                }
            }
        }
    private val SDK_AUTH_FLAG = 2
    override fun layoutId(): Int {
        return R.layout.activity_goods_pay
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            finish()
        }
        EventBus.getDefault().register(this)
        // Throws if the payMoney extra is missing; a missing payOrderId leaves saleId at 0.
        money = intent.getStringExtra("payMoney")!!
        saleId = intent.getIntExtra("payOrderId", 0)
        findViewById<TextView>(R.id.tv_price).text = money
        findViewById<ImageView>(R.id.iv_ali_pay).setSelected(true)
        //初始化微信api
        msgApi=WXAPIFactory.createWXAPI(this, null);
        // Must run before sendReq in createObserver.
        msgApi!!.registerApp(getString(R.string.wx_app_id))
    }
    /**
     * Receives every String posted on EventBus, on the main thread, but acts only on
     * "wxpaysucess"; the "orderDetail" it posts also reaches this method and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: String) {
        if ("wxpaysucess" == message) {
            EventBus.getDefault().post("orderDetail")
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
    override fun createObserver() {
        mViewModel.payLiveData.observe(this, Observer { it ->
            parseState(it, {
                // The payload is parsed as the method the request was sent with: WeChat JSON for
                // 1, an Alipay order string otherwise.
                if (payWay==1){
                    val bean = Gson().fromJson(it, WxBean::class.java)
                    val payReq= PayReq()
                    payReq.appId = bean.appid
                    payReq.partnerId = bean.partnerid
                    payReq.prepayId = bean.prepayid
                    payReq.packageValue = bean.packageX
                    payReq.nonceStr = bean.noncestr
                    payReq.timeStamp = bean.timestamp
                    payReq.sign = bean.sign
                    msgApi!!.sendReq(payReq)

                }else {
                    // payV2 blocks, so it runs on a new thread and hands its result to mHandler
                    // instead of touching the UI directly.
                    fun run() {
                        val alipay = PayTask(this)
                        val result: Map<String, String> = alipay.payV2(it, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }

                    Thread(::run).start()
                }
            }, {
                // On a failed request, the error message from the state is shown as a toast.
                ToastUtils.s(this, it.errorMsg)
            })
        })
    }
    fun selAli(view: View) {
        payment=2
        findViewById<ImageView>(R.id.iv_ali_pay).setSelected(true)
        findViewById<ImageView>(R.id.iv_wx_pay).setSelected(false)
    }

    fun selWx(view: View) {
        payment=1
        findViewById<ImageView>(R.id.iv_ali_pay).setSelected(false)
        findViewById<ImageView>(R.id.iv_wx_pay).setSelected(true)

    }

    fun pay(view: View) {
        // Snapshot the choice so a later selAli or selWx before the reply arrives does not change
        // how the payload is parsed.
        payWay = payment
        mViewModel.payOrder(saleId,payment)
    }


}
