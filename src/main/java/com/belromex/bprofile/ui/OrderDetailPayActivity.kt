/*
 * Shows one order awaiting payment. On start it requests the order named by the "orderId" extra,
 * and the observer in createObserver fills the shop list, total, address and state when the result
 * arrives. The address can be swapped through a routed picker whose reply reaches onActivityResult
 * and is sent to the view model with an order id taken from the loaded detail, so that edit
 * depends on the detail having loaded first. Paying, cancelling, an "orderDetail" event bus
 * message or the end of the countdown for unpaid orders lead out of the screen. The timer and the
 * event bus registration are released in onDestroy.
 */
package com.belromex.bprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.OrderDetailShopAdapter
import com.belromex.bprofile.vm.NewHistoryOrderVM
import com.belromex.common.bean.ExpressAddressBean
import com.belromex.res.utils.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailPayActivity : BaseVmActivity<NewHistoryOrderVM>() {
    /**
     * Set from the launching intent in initView; the extra is required, since it is unwrapped with
     * !!.
     */
    var orderId = ""
    /**
     * Tracks whether the shop list is collapsed; the fold label's click flips it and passes the
     * new state to the adapter.
     */
    var isFold = false
    var shopAdapter: OrderDetailShopAdapter? = null
    private var receiverAddressBean: ExpressAddressBean? = null
    /**
     * Request code matched in onActivityResult to recognise the address picker's reply.
     */
    private val REQUEST_RECEIVER_ADDRESS = 2002
    var addressId = 0
    /**
     * Order id of the first product of the first shop in the loaded detail, used when changing the
     * address; it stays empty until the detail arrives.
     */
    var myOrderId=""
    private var timer: CountDownTimer? = null

    override fun layoutId(): Int {
        return R.layout.activity_order_detail_pay
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // Lets refresh receive posted strings; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        orderId = intent.getStringExtra("orderId")!!
        // The reply comes back through orderDetailPayLiveData, observed in createObserver.
        mViewModel.getOrderDetailPay(orderId)
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            // Opens the address list in select mode for a result; onActivityResult reads the
            // chosen address from its "expressAddressInfo" extra.
            ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/orderAddress")
                .withBoolean(
                    "isSelectMode",
                    true
                )
                .withInt("page", 0)
                .navigation(this, REQUEST_RECEIVER_ADDRESS)
        }

        findViewById<TextView>(R.id.tv_fold).setOnClickListener {
            // If the detail has not loaded yet, shopAdapter is null and only the flag and label
            // change.
            if (isFold) {
                isFold = false
                findViewById<TextView>(R.id.tv_fold).text = "折叠"
                shopAdapter?.setFold(false)
            } else {
                isFold = true
                findViewById<TextView>(R.id.tv_fold).text = "展开"
                shopAdapter?.setFold(true)
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, non-OK results and replies without data leave the address
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RECEIVER_ADDRESS && data != null) {
            receiverAddressBean =
                data.getSerializableExtra("expressAddressInfo") as ExpressAddressBean
            // The new address is shown at once, before the server answers; editOrderLiveData only
            // reports success or the error message.
            addressId = receiverAddressBean!!.address_id
            findViewById<TextView>(R.id.tv_name).text = receiverAddressBean!!.contact
            findViewById<TextView>(R.id.tv_tel).text = receiverAddressBean!!.contact_tel
            findViewById<TextView>(R.id.tv_address).text = receiverAddressBean!!.areaString + receiverAddressBean!!.address
            // Sends myOrderId, which holds a value only after the detail has loaded.
            mViewModel.editOrderAddress(myOrderId,addressId.toString())
        }
    }

    /**
     * Receives every String posted on the default bus; only "orderDetail" closes the screen, so
     * the "order" posted after a cancel is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: String) {
        if ("orderDetail" == message) {
            finish()
        }
    }

    override fun createObserver() {
        mViewModel.orderDetailPayLiveData.observe(
            this,
            Observer { resultState ->
                parseState(resultState, { orderDetail ->
                    val shopRecycleViewAdapter = OrderDetailShopAdapter(orderDetail.shopList.toMutableList())
                    shopAdapter = shopRecycleViewAdapter
                    findViewById<RecyclerView>(R.id.rv_shop).adapter = shopRecycleViewAdapter
                    findViewById<TextView>(R.id.tv_total).text = "¥" + orderDetail.totalPrice
                    findViewById<TextView>(R.id.tv_name).text = orderDetail.saddress.contact
                    findViewById<TextView>(R.id.tv_tel).text = orderDetail.saddress.contactTel
                    findViewById<TextView>(R.id.tv_address).text = orderDetail.saddress.address
                    findViewById<TextView>(R.id.tv_yh).setText("(优惠金额¥" + orderDetail.actMoney + ")");
                    // Needs shopList and its first proList to be non-empty.
                    myOrderId=orderDetail.shopList[0].proList[0].orderId.toString()
                    findViewById<TextView>(R.id.tv_pay).setOnClickListener {
                        ARouter.getInstance()
                                .build("/bLive/pay")
                                .withString("payMoney", orderDetail.totalPrice)
                                .withInt("payOrderId", orderDetail.saleId)
                                .navigation()
                    }
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener(View.OnClickListener {
                        mViewModel.cancelOrder(
                            orderDetail.saleId.toString()
                        )
                    });
                    // Only state 1 shows the bottom bars and starts the countdown, and state 3
                    // hides them; any other stateId leaves the layout as inflated.
                    when (orderDetail.stateId) {
                        1 -> {
                            findViewById<TextView>(R.id.tv_state).setText("待支付");
                            findViewById<LinearLayout>(R.id.ll_bottom).visible()
                            findViewById<RelativeLayout>(R.id.rl_bottom).visible()
                            time(orderDetail.seconds)
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_state).setText("已取消");
                            findViewById<TextView>(R.id.tv_time).setText("订单已取消！");
                            findViewById<LinearLayout>(R.id.ll_bottom).gone()
                            findViewById<RelativeLayout>(R.id.rl_bottom).gone()

                        }
                    }
                })
            }
        )
        mViewModel.cancelOrderLiveData.observe(
            this,
            Observer { resultState ->
                parseState(resultState, {
                    toast("取消成功")
                    // Posts "order" on the event bus so other subscribers learn of the
                    // cancellation before this screen closes.
                    EventBus.getDefault().post("order")
                    finish()
                })
            }
        )
        mViewModel.editOrderLiveData.observe(
            this,
            Observer { resultState ->
                parseState(
                    resultState,
                    {
                        toast("地址修改成功")
                    },
                    {
                        // The failure callback shows the error message from the result.
                        ToastUtils.s(this@OrderDetailPayActivity, it.errorMsg)
                    }
                )
            }
        )
    }

    fun time(seconds: Long) {
        // The timer runs for the server's remaining seconds and ticks once a second. When it
        // reaches zero the screen closes whether or not payment happened. A timer already running
        // is cancelled first.
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            // Example with 3,725,000 ms left: hours = 1, minutes = 125,000 / 60,000 = 2, seconds =
            // 5,000 / 1,000 = 5, shown as 1小时2分5秒; each step's integer division drops the
            // remainder.
            override fun onTick(millisUntilFinished: Long) {
                //获取剩余时间的小时值
                val hours = millisUntilFinished / 60 / 60 / 1000
                //(millisUntilFinished - hours * 60 * 60 * 1000)后剩余的毫秒数
                //获取剩余时间的分钟值
                val minutes = (millisUntilFinished - hours * 60 * 60 * 1000) / 60 / 1000
                val second =
                    (millisUntilFinished - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000
                //从倒计时中取出小时、分、秒设置给TextView
                findViewById<TextView>(R.id.tv_time).setText("剩余付款时间: "+hours+"小时"+minutes+"分"+second+"秒")
            }
            override fun onFinish() {
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from calling finish after destruction and stops ticks
        // from updating this activity's views.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
