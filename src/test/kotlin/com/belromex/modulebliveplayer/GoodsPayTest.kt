/*
 * Tests the live order pay screen, reached either through the profile module's unpaid live orders
 * and order detail, or by routing "/bLive/pay" with an amount and an order id. A pay click asks
 * the view model for the chosen channel's pay data, which is published through payLiveData.
 * WeChat's outcome arrives through WXPayEntryActivity.onResp, which is exercised by building that
 * activity and handing it a PayResp. An OK answer closes both screens, while cancel and failure
 * toast and leave the pay screen open.
 */
package com.belromex.modulebliveplayer

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.state.ResultState
import com.belromex.bprofile.child
import com.belromex.bprofile.liveOrders
import com.belromex.bprofile.liveOrdersScreen
import com.belromex.bprofile.waitForSales
import com.belromex.bprofile.ui.OrderDetailPayActivity
import com.belromex.buyer.wxapi.WXPayEntryActivity
import com.belromex.modulebliveplayer.ui.GoodsPayActivity
import com.belromex.testing.AppTest
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsPayTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    private fun payScreen(intent: Intent): GoodsPayActivity {
        // The routed intent must name GoodsPayActivity, otherwise the test fails before building
        // anything.
        assertEquals(GoodsPayActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GoodsPayActivity::class.java, intent).setup().get()
    }

    /** The pay screen as the unpaid live order's 去支付 opens it (live orders → 待付款 → its 去支付 → 去支付). */
    private fun payScreen(saleId: Int): GoodsPayActivity {
        // Opens the live orders list on its second tab (待付款), waits for the sale to appear, then
        // clicks the first row's action button.
        val unpaid = liveOrdersScreen().liveOrders(1)
        unpaid.waitForSales(saleId)
        unpaid.child(0, com.belromex.bprofile.R.id.tv_btn).performClick()
        val order = Robolectric.buildActivity(OrderDetailPayActivity::class.java, AppTest.nextRoute()).setup().get()
        // Waits for the order detail's total so the order has loaded before its pay button is
        // clicked.
        AppTest.waitUntil { order.findViewById<TextView>(com.belromex.bprofile.R.id.tv_total).text.isNotEmpty() }
        order.findViewById<View>(com.belromex.bprofile.R.id.tv_pay).performClick()
        return payScreen(AppTest.nextRoute())
    }

    /** WeChat's SDK handing a pay result to the app's entry screen. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // Only the error code is set. The tests pass the OK, user-cancel and communication-error
        // codes.
        entry.onResp(PayResp().apply { this.errCode = errCode })
        return entry
    }

    @Test
    fun weChatPayIsAskedAndEndsOnWeChatsAnswer() {
        val pay = payScreen(9401)
        assertEquals("358.00", pay.findViewById<TextView>(R.id.tv_price).text.toString())
        // Alipay starts selected, and selWx moves the selection to WeChat.
        assertTrue(pay.findViewById<ImageView>(R.id.iv_ali_pay).isSelected)
        pay.selWx(pay.findViewById(R.id.iv_wx_pay))
        assertTrue(pay.findViewById<ImageView>(R.id.iv_wx_pay).isSelected)
        assertFalse(pay.findViewById<ImageView>(R.id.iv_ali_pay).isSelected)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        // The WeChat pay data has a prepayid key. The screen still stays open, because nothing has
        // answered yet.
        AppTest.waitUntil { pay.mViewModel.payLiveData.value is ResultState.Success }
        assertTrue((pay.mViewModel.payLiveData.value as ResultState.Success).data.contains("\"prepayid\""))
        // without the WeChat app nothing answers: the order waits
        assertFalse(pay.isFinishing)

        // An OK answer finishes the entry activity and the pay screen alike.
        val entry = weChatAnswers(BaseResp.ErrCode.ERR_OK)
        assertTrue(entry.isFinishing)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun aCancelledOrFailedWeChatPayLeavesTheOrderToPay() {
        val pay = payScreen(9401)
        // Cancel and failure each toast their own message, and the pay screen keeps the order
        // open.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        waitToast("支付已取消")
        weChatAnswers(BaseResp.ErrCode.ERR_COMM)
        waitToast("支付失败")
        assertFalse(pay.isFinishing)
    }

    @Test
    fun alipayWithoutItsAppReportsAFailedPayment() {
        val pay = payScreen(9401)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        AppTest.waitUntil { pay.mViewModel.payLiveData.value is ResultState.Success }
        // The Alipay order string carries order 9401 and its 358.00 total. The failure toast is
        // awaited with a longer limit than the default.
        assertTrue((pay.mViewModel.payLiveData.value as ResultState.Success).data.contains("\"out_trade_no\":\"9401\",\"total_amount\":\"358.00\""))
        AppTest.waitUntil(60000) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(pay.isFinishing)
    }

    @Test
    fun aPaidOrderIsNotPaidAgain() {
        // Order 9402 is already paid, so pay is refused with 订单已支付.
        ARouter.getInstance().build("/bLive/pay").withString("payMoney", "5.00").withInt("payOrderId", 9402).navigation()
        val pay = payScreen(AppTest.nextRoute())
        pay.findViewById<View>(R.id.tv_pay).performClick()
        waitToast("订单已支付")
        // nor is one past its window
        ARouter.getInstance().build("/bLive/pay").withString("payMoney", "5.00").withInt("payOrderId", 9406).navigation()
        AppTest.allowToast()
        // Order 9406 is past its window and is refused with 订单已失效.
        payScreen(AppTest.nextRoute()).findViewById<View>(R.id.tv_pay).performClick()
        waitToast("订单已失效")
    }
}
