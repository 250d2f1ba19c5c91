package com.belromex.neworder.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.res.ui.PublicDialogFragment

/**
 * The "是否确认送货?" answer for one order row: once delivery is confirmed, the row's delivery note
 * opens, as it does at once for a row that needs no confirmation.
 */
class OrderDialogClickListener(private val listener: OrderItemChildClickListener, private val position: Int) :
    PublicDialogFragment.OnDialogClickListener {
    override fun onClickRight() {
        listener.fragment.orderAdapter?.getItem(position)?.orderId?.let { orderId ->
            ARouter.getInstance()
                .build("/sLogisticsServerMain/logisticsServerMain/invoice")
                .withInt("orderId", orderId)
                .withInt("orderType", 2)
                .navigation()
        }
    }
}
