/*
 * Shows one order's details, loaded by order id, and lets the user change the delivery address,
 * contact the shop's customer service, confirm receipt of shipments, and open the shipping and
 * store screens. initView reads the "orderId" extra and asks the view model for the detail. The
 * orderDetailLiveData observer in createObserver then fills the views and stores stateId, shopId
 * and myOrderId, which the click handlers read later. A picked address comes back through
 * onActivityResult. Confirming receipt reloads the detail so the screen redraws for the new state.
 */
package com.belromex.bprofile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.OrderDetailGoodsAdapter
import com.belromex.bprofile.adapter.PbLogisticsAdapter
import com.belromex.bprofile.vm.NewHistoryOrderVM
import com.belromex.common.bean.ExpressAddressBean
import com.belromex.common.bean.MemberInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.ui.PublicDialogFragment
import com.belromex.res.utils.toast
import kotlinx.android.synthetic.main.activity_order_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * The generic argument gives mViewModel its type, and with it every live data observed in
 * createObserver.
 */
class OrderDetailActivity : BaseVmActivity<NewHistoryOrderVM>() {
    /**
     * Holds the address_id of the last address picked in onActivityResult, and stays 0 until a
     * pick returns OK.
     */
    var addressId: Int = 0
    private var receiverAddressBean: ExpressAddressBean? = null
    /**
     * This request code links the picker launched from iv_edit to its branch in onActivityResult.
     */
    private val REQUEST_RECEIVER_ADDRESS = 2002

    /**
     * Copied from the loaded detail and read by the tv_right handler to choose a screen; it is 0
     * until the first detail arrives.
     */
    var stateId: Int = 0

    var shopId: String = ""

    var orderId: String = ""
    /**
     * orderId is the intent extra used for loading and routing. myOrderId is the id returned in
     * the detail, is sent with address edits, and is empty until the detail loads.
     */
    var myOrderId: String = ""
    override fun layoutId(): Int = R.layout.activity_order_detail

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The extra must be present, because `!!` throws otherwise. It must also parse as an
        // integer, because the tv_right handler calls toInt on it.
        orderId = intent.getStringExtra("orderId")!!
        // Only starts the request; the result is handled by the orderDetailLiveData observer.
        mViewModel.getOrderDetail(orderId)
        tv_right.setOnClickListener {
            // State 2 opens the logistics ordering screen; every other state opens the ship screen
            // with an orderAll flag.
            if (stateId == 2) {
                ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/order").withInt("orderId", orderId.toInt())
                    .withInt("orderType", 2).navigation()
            } else {
                val orderAll: Int
                // orderAll traced: state 5 gives 0, state 6 gives 1, and any other state, such as
                // 8, gives 0.
                if (stateId == 5) {
                    orderAll = 0
                } else if (stateId == 6) {
                    orderAll = 1
                } else {
                    orderAll = 0
                }
                ARouter.getInstance().build("/bProfile/order/ship").withInt("orderId", orderId.toInt())
                    .withInt("orderType", 2).withInt("orderAll", orderAll).navigation()
            }
        }
        // shopId comes from the loaded detail. The service id comes back on
        // storeCustomerServiceIdLiveData, whose observer opens the chat.
        tv_left.setOnClickListener { mViewModel.getStoreCustomerServiceId(shopId) }
        iv_edit.setOnClickListener {
            //选择收货地址进行修改
            val postcard =
                ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/orderAddress").withBoolean("isSelectMode", true)
                    .withInt("page", 0)
            // Launching with a request code is what routes the picker's result into
            // onActivityResult.
            postcard.navigation(this, REQUEST_RECEIVER_ADDRESS)
        }
        // Reads cached member info stored under "userInfo". The ?. leaves the text null when
        // nothing is cached.
        val memberInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        tv_exp_adr.text = memberInfo?.exp_addr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any other request code, changes nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //选择快递地址
                REQUEST_RECEIVER_ADDRESS -> {
                    if (data != null) {
                        // The "expressAddressInfo" extra is cast straight to ExpressAddressBean.
                        // The displayed address is areaString followed by address.
                        receiverAddressBean =
                            data.getSerializableExtra("expressAddressInfo") as ExpressAddressBean
                        addressId = receiverAddressBean!!.address_id
                        tv_name.text = receiverAddressBean!!.contact
                        tv_tel.text = receiverAddressBean!!.contact_tel
                        tv_address.text = receiverAddressBean!!.areaString + receiverAddressBean!!.address
                        // Sends the new address_id as a string together with myOrderId; the
                        // outcome arrives on editOrderLiveData.
                        mViewModel.editOrderAddress(myOrderId, addressId.toString())
                    }
                }
            }
        }
    }

    override fun createObserver() {
        // parseState runs the first lambda only with a loaded detail. Each reload builds a new
        // goods adapter and rewrites every view below.
        mViewModel.orderDetailLiveData.observe(this) { state ->
            parseState(state, { it ->
                val goodsAdapter = OrderDetailGoodsAdapter(it.proList, false)
                rv_goods.adapter = goodsAdapter
                // The same total is shown in two places, both with a yuan sign prefix.
                tv_total.text = "¥" + it.totalPrice
                tv_name.text = it.saddress.contact
                tv_tel.text = it.saddress.contactTel
                tv_address.text = it.saddress.address
                tv_shop.text = it.shopName
                tv_shop_address.text = it.shopFloor
                // These three values are kept for later clicks: tv_right uses stateId, chat and
                // toShop use shopId, and address edits use myOrderId.
                stateId = it.stateId
                shopId = it.shopId.toString()
                myOrderId = it.orderId.toString()
                tv_order_time.text = it.orderDate
                tv_total_price.text = "¥" + it.totalPrice
                // A paywayId other than 1 or 2 leaves the pay text and icon as they were.
                if (it.paywayId == 1) {
                    tv_paytype.text = "微信"
                    iv_pay.setImageResource(R.drawable.ic_order_type_wx)
                } else if (it.paywayId == 2) {
                    tv_paytype.text = "支付宝"
                    iv_pay.setImageResource(R.drawable.ic_order_type_ali)
                }
                // isPb shows ll_pb here and also gates the logistics list in states 6, 7 and 8.
                if (it.isPb) {
                    ll_pb.visible()
                } else {
                    ll_pb.gone()
                }

                // A state not listed below leaves the state texts and button visibility unchanged.
                when (it.stateId) {
                    //待发货
                    2 -> {
                        tv_state.text = "待发货"
                        tv_dec.text = "商家配货中，请耐心等待！"
                        tv_right.text = "物流下单"
                        tv_right.gone()
                        // Among the listed states, only state 2 shows iv_edit; every other branch
                        // except 11 and 12 hides it.
                        iv_edit.visible()
                    }
                    //已发货
                    6 -> {
                        tv_state.text = "已发货"
                        tv_dec.text = "货品已经在路上了，请耐心等待！"
                        tv_right.text = "发货历史"
                        iv_edit.gone()
                        tv_right.visible()
                        if (it.isPb) {
                            rl_time.visible()
                            tv_time.text = it.recTime
                            val expList = it.expList
                            if (expList != null) {
                                // The adapter gets a new list, while clicks index the original
                                // expList by position, so both must keep the same order.
                                val adapter = PbLogisticsAdapter(expList.toMutableList())
                                rv_logistics.adapter = adapter
                                adapter.setOnItemChildClickListener { _, view, position ->
                                    when {
                                        view.id == R.id.tv_sh -> {
                                            // recGoods runs only after the right button of the
                                            // confirm dialog is tapped. It sends that shipment's
                                            // willId, and its result arrives on recLiveData.
                                            val publicDialogFragment =
                                                PublicDialogFragment.newInstance("确认要确认收货吗?",
                                                    object : PublicDialogFragment.OnDialogClickListener {
                                                        override fun onClickRight() {
                                                            mViewModel.recGoods(expList[position].willId)
                                                        }
                                                    })
                                            publicDialogFragment.show(supportFragmentManager, "confirm")
                                        }
                                        view.id == R.id.tv_look -> {
                                            // Opens tracking for the tapped shipment, passing its
                                            // shipId as a string, its expNo, and type 1.
                                            ARouter.getInstance().build("/orderModule/LogisticsInformation").withString(
                                                "shipId", expList[position].shipId.toString()
                                            ).withInt("type", 1).withString("expNo", expList[position].expNo)
                                                .navigation()
                                        }
                                    }

                                }
                            }
                        }
                    }
                    //部分发货
                    5 -> {
                        // Unlike state 6, the partly shipped state shows no logistics list even
                        // when isPb is true.
                        tv_state.text = "部分发货"
                        tv_dec.text = "货品已经在路上了，请耐心等待！"
                        tv_right.text = "发货历史"
                        iv_edit.gone()
                        tv_right.visible()
                    }
                    //等待卖家送货
                    11 -> {
                        tv_state.text = "等待卖家送货"
                        tv_dec.text = "卖家配货中，请耐心等待！"
                    }
                    //已完成
                    8, 7 -> {
                        tv_state.text = "已完成"
                        tv_dec.text = "交易完成，感谢您的支持！"
                        tv_right.text = "发货历史"
                        iv_edit.gone()
                        tv_right.visible()
                        if (it.isPb) {
                            rl_time.visible()
                            tv_time.text = it.recTime

                            val expList = it.expList
                            if (expList != null) {
                                val adapter = PbLogisticsAdapter(expList.toMutableList())
                                rv_logistics.adapter = adapter
                                adapter.setOnItemChildClickListener { _, view, position ->
                                    when {
                                        view.id == R.id.tv_sh -> {

                                        }
                                        // Same tracking route as in the shipped state.
                                        view.id == R.id.tv_look -> {
                                            ARouter.getInstance().build("/orderModule/LogisticsInformation").withString(
                                                "shipId", expList[position].shipId.toString()
                                            ).withInt("type", 1).withString("expNo", expList[position].expNo)
                                                .navigation()
                                        }
                                    }

                                }
                            }
                        }
                    }
                    //已取消
                    3 -> {
                        tv_state.text = "已取消"
                        tv_dec.text = "订单已取消！"
                        tv_right.gone()
                        iv_edit.gone()
                        // Cancelled and expired orders (3 and 10) also hide the whole rl_bottom
                        // bar.
                        rl_bottom.gone()
                    }
                    //已失效
                    10 -> {
                        tv_state.text = "已失效"
                        tv_dec.text = "订单已失效！"
                        tv_right.gone()
                        iv_edit.gone()
                        rl_bottom.gone()
                    }
                    //退款中
                    4 -> {
                        tv_state.text = "退款中"
                        tv_dec.text = "已通过申请，请耐心等待！"
                        tv_right.gone()
                        iv_edit.gone()
                    }
                    //退款成功
                    9 -> {
                        tv_state.text = "退款成功"
                        tv_dec.text = "货款已原路退回！"
                        tv_right.gone()
                        iv_edit.gone()
                    }

                    //物流驿站已收货
                    12 -> {
                        tv_state.text = "物流驿站已收货"
                        tv_dec.text = "星河驿站已确认收货，正在联系快递发出！"
                        // State 12 shows the received time whether or not isPb is true.
                        rl_time.visible()
                        tv_time.text = it.recTime
                    }

                }
            })
        }

        //卖家客服id回调
        mViewModel.storeCustomerServiceIdLiveData.observe(this, {
            parseState(it, { id ->
                if (id.isNotEmpty()) {
                    // Only the id of the ChatInfo is set; it travels as a Serializable extra
                    // alongside shopId.
                    val info = ChatInfo()
                    info.id = id
                    ARouter.getInstance().build("/IMModule/chatView")
                        .withSerializable("chatInfo", info).withString("shopId", shopId).navigation()
                }
            }, {
                ToastUtils.s(this, it.errorMsg)
            })
        })

        mViewModel.recLiveData.observe(this) {
            parseState(
                it, {
                    toast("确认收货成功")
                    // Posts the string "order" on the default EventBus so subscribers elsewhere
                    // can react. The reload then re-runs the detail observer, which redraws the
                    // screen for the new state.
                    EventBus.getDefault().post("order")
                    mViewModel.getOrderDetail(orderId)
                })
        }

        mViewModel.editOrderLiveData.observe(this) {
            parseState(it, {
                // The address views were already updated in onActivityResult, so on failure the
                // picked address stays on screen and only the error is shown.
                toast("地址修改成功")
            }, {
                ToastUtils.s(this, it.errorMsg)
            })
        }
    }

    /**
     * Opens the store page for shopId, which is empty until the detail has loaded.
     */
    fun toShop(view: View) {
        ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", shopId).navigation()

    }
}
