/*
 * Turns taps on child views of an order row into ARouter navigation, reading the tapped row from
 * the fragment's orderAdapter by position. The route is chosen from the fragment's orderType and
 * category. The store picture opens a shop page or a customer page. The two product pictures open
 * product or material detail for the first or second image. The logistics view either sends a
 * shipping prompt, asks for delivery confirmation in a dialog, or opens an invoice page. The
 * history view opens the shipment list.
 */
package com.belromex.neworder.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.belromex.bprofile.ui.BuyHistoryFragment
import com.belromex.neworder.R
import com.belromex.res.ui.PublicDialogFragment

class OrderItemChildClickListener(val fragment: BuyHistoryFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ihov_iv_store_pic -> {
                // Types 0 and 2 navigate with the row's shopId, and types 1 and 3 navigate with
                // its userId. Any other orderType matches no branch, so the tap does nothing.
                when (fragment.orderType) {
                    0 -> {
                        // If the adapter or the item is null, the string template yields the text
                        // "null" as the shopId rather than skipping navigation.
                        ARouter.getInstance().build("/storeModule/storeMain")
                            .withString("shopId", "${fragment.orderAdapter?.getItem(position)?.shopId}")
                            .navigation()
                    }
                    1 -> {
                        ARouter.getInstance().build("/sCustomManager/customInfo")
                            .withString("userId", "${fragment.orderAdapter?.getItem(position)?.userId}")
                            .navigation()
                    }
                    2 -> {
                        //跳店铺首页
                        ARouter.getInstance().build("/materialStore/storeDetail")
                            .withString("shopId", "${fragment.orderAdapter?.getItem(position)?.shopId}")
                            .navigation()
                    }
                    3 -> {
                        ARouter.getInstance().build("/sCustomManager/customInfo")
                            .withString("userId", "${fragment.orderAdapter?.getItem(position)?.userId}")
                            .navigation()
                    }
                }
            }
            //商品详情
            R.id.ihov_iv_order_pic1 -> {
                // Category 0 selects the product detail route, and every other category goes to
                // material detail; both pass the first image's productId.
                if (fragment.category == 0) {
                    // The row must hold at least one entry in imgList, since get(0) throws on an
                    // empty list.
                    ARouter.getInstance().build("/productDetail/productDetail")
                        .withString("productId", "${fragment.orderAdapter?.getItem(position)?.imgList?.get(0)?.productId}")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/materialDetail/materialDetail")
                        .withString("productId", "${fragment.orderAdapter?.getItem(position)?.imgList?.get(0)?.productId}")
                        .navigation()
                }
            }
            //商品详情
            R.id.ihov_iv_order_pic2 -> {
                // Same as the first picture but uses the second image, so imgList needs at least
                // two entries here.
                if (fragment.category == 0) {
                    ARouter.getInstance().build("/productDetail/productDetail")
                        .withString("productId", "${fragment.orderAdapter?.getItem(position)?.imgList?.get(1)?.productId}")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/materialDetail/materialDetail")
                        .withString("productId", "${fragment.orderAdapter?.getItem(position)?.imgList?.get(1)?.productId}")
                        .navigation()
                }
            }
            //物流详情
            R.id.tv_logistics -> {
                // Nothing happens unless the row has a non-null orderId. The order state then
                // picks between prompting shipment and the isPb check.
                fragment.orderAdapter?.getItem(position)?.orderId?.let { orderId ->
                    //提示发货
                    if (fragment.orderAdapter?.getItem(position)?.orderState == 1) {
                        //发送提示
                        fragment.mViewModel.promptOrder(orderId.toString())
                    } else {
                        //如果为ture的话，先提示是否确认送货
                        if (fragment.orderAdapter?.getItem(position)?.isPb!!) {
                            // The dialog receives this listener and the row position through
                            // OrderDialogClickListener, so the confirmation can refer back to the
                            // same fragment and row.
                            val dialogFragment = PublicDialogFragment.newInstance(
                                "是否确认送货?",
                                OrderDialogClickListener(this, position)
                            )
                            // Shown on the fragment's parent FragmentManager under the tag
                            // "cancel".
                            dialogFragment.show(fragment.parentFragmentManager, "cancel")
                        } else {
                            //出库单详情
                            ARouter.getInstance()
                                .build("/sLogisticsServerMain/logisticsServerMain/invoice")
                                .withInt("orderId", orderId)
                                .withInt("orderType", 2)
                                .navigation()
                        }
                    }
                }
            }
            // isAll reduces to orderState == 6, because a state of 6 is never 5. For example,
            // state 6 sends orderAll 1, and states 5 or 1 send 0.
            R.id.tv_history -> {
                //是否是多物流单 6 标识多物流单
                val isAll =
                    fragment.orderAdapter?.getItem(position)?.orderState != 5 && fragment.orderAdapter?.getItem(
                        position
                    )?.orderState == 6
                // orderType is fixed at 2 here, as it is on the invoice route, whatever the
                // fragment's own orderType is.
                fragment.orderAdapter?.getItem(position)?.orderId?.let { orderId ->
                    ARouter.getInstance().build("/orderModule/shipList")
                        .withInt("orderId", orderId)
                        .withInt("orderType", 2)
                        .withInt("orderAll", if (isAll) 1 else 0)
                        .navigation()
                }
            }
        }
    }
}
