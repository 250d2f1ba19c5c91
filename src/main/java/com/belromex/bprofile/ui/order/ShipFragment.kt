/*
 * Shows the shipped items of one order and handles the buttons on each row. newInstance stores the
 * order id in the arguments. initView reads it back, registers with EventBus and asks
 * HistoryOrderVM for the list. createObserver rebuilds the RecyclerView adapter each time
 * outGoodsLiveData delivers a successful result. Row buttons lead to logistics, to after-sale
 * screens or to a confirm-receipt dialog, and a successful receipt reloads the list and posts
 * "order" on EventBus. A "ship" message on EventBus also reloads the list, and the subscription
 * ends in onDestroyView.
 */
package com.belromex.bprofile.ui.order

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.ext.parseState
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.ShipAdapter
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.res.ui.PublicDialogFragment
import com.belromex.res.ui.PublicSingleDialogFragment
import com.belromex.res.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @description 已发货
 */
class ShipFragment : BaseVmFragment<HistoryOrderVM>() {

    /**
     * Nullable because initView fills it with arguments?.getInt, which gives null when the
     * fragment has no arguments and 0 when the key is missing.
     */
    var orderId:Int? =0

    companion object {
        /**
         * The id travels in the arguments bundle, so it is still there when the system recreates
         * the fragment; initView reads it under the same "orderId" key.
         */
        fun newInstance(orderId:Int): ShipFragment {
            val bundle = Bundle()
            bundle.putInt("orderId",orderId)
            val fragment = ShipFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun layoutId() = R.layout.fragment_ship

    /**
     * Left empty because the list is requested in initView and again on EventBus refreshes.
     */
    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing; onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        orderId=arguments?.getInt("orderId",0)
        mViewModel.outGoodsList(orderId.toString())
    }

    /**
     * Runs on the main thread for every String posted on EventBus, but only "ship" triggers a
     * reload, so this fragment's own "order" post after a confirmed receipt does not reach this
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(message: String){
        if ("ship" == message){
            mViewModel.outGoodsList(orderId.toString())
        }
    }


    override fun createObserver() {
        mViewModel.run {
            outGoodsLiveData.observe(this@ShipFragment, Observer { resultState ->
                parseState(
                    resultState, { list ->
                        //已发货
                        val adapter = ShipAdapter(list.toMutableList())
                        // A new adapter is built for every result, and the click listener below
                        // closes over this same list, so position indexes the data the adapter is
                        // showing.
                        val rvShip = requireView().findViewById<RecyclerView>(R.id.rv_ship)
                        rvShip.adapter = adapter
                        adapter.setOnItemChildClickListener { adapter, view, position ->
                            when (view.id) {
                                R.id.tv_logistics -> {
                                    // Without an express number there is nothing to look up, so
                                    // the tap does nothing.
                                    if (list[position].expNo.isNullOrEmpty()){
                                    }else{
                                        // Opens the logistics route with the shipment id as a
                                        // string, type 1 and the express number.
                                        val post =
                                            ARouter.getInstance().build("/orderModule/LogisticsInformation")
                                                .withString(
                                                    "shipId",
                                                    list[position].shipId.toString()
                                                )
                                                .withInt("type", 1)
                                                .withString("expNo",list[position].expNo)
                                        post.navigation()
                                    }

                                }
                                // saleState picks the target: 0 starts a new application, 1 and 2
                                // open the existing application by applyId, and any other value
                                // does nothing.
                                R.id.tv_sale -> {
                                    //申请售后
                                    when (list[position].saleState) {
                                        //未申请
                                        0 -> {
                                            // A stateId of 3 blocks a new application: a
                                            // one-button notice is shown, and the return leaves
                                            // the listener before the apply screen opens.
                                            if (list[position].stateId==3){
                                                PublicSingleDialogFragment.newInstance(
                                                    "提示",
                                                    "该订单售后时效已过，无法申请售后",
                                                    object : PublicSingleDialogFragment.OnDialogClickListener {
                                                        override fun onClickRight() {
                                                        }
                                                    }
                                                ).show(
                                                    parentFragmentManager, "tip"
                                                )
                                                return@setOnItemChildClickListener
                                            }
                                            val intent = Intent(activity, SaleAfterApplyActivity::class.java)
                                            intent.putExtra("orderId",orderId)
                                            intent.putExtra("willId", list[position].willId)
                                            startActivity(intent)
                                        }

                                        // orderId!! throws only when the field is null, which
                                        // happens when the fragment was created without arguments.
                                        1 -> {
                                            ARouter.getInstance().build("/orderModule/saleAfter")
                                                .withInt("applyId", list[position].applyId)
                                                .withInt("orderId",
                                                    orderId!!
                                                )
                                                .navigation()
                                        }
                                        2 -> {
                                            ARouter.getInstance().build("/orderModule/saleAfter")
                                                .withInt("applyId", list[position].applyId)
                                                .withInt("orderId",
                                                    orderId!!
                                                )
                                                .navigation()
                                        }
                                    }
                                }

                                // Opens the same apply screen as saleState 0 but skips the stateId
                                // check.
                                R.id.tv_again -> {
                                    val intent = Intent(activity, SaleAfterApplyActivity::class.java)
                                    intent.putExtra("orderId",orderId)
                                    intent.putExtra("willId", list[position].willId)
                                    startActivity(intent)
                                }

                                //确认收货
                                R.id.tv_confirm -> {
                                    // Receipt is confirmed only after the user taps the dialog's
                                    // right button, and the outcome arrives through recLiveData.
                                    PublicDialogFragment.newInstance(
                                        "确认要确认收货吗?",
                                        object : PublicDialogFragment.OnDialogClickListener {
                                            override fun onClickRight() {
                                                mViewModel.recGoods(list[position].willId)
                                            }
                                        }
                                    ).show(
                                        parentFragmentManager, "confirm"
                                    )
                                }
                            }
                        }
                    })
            })
        }

        mViewModel.run {
            recLiveData.observe(this@ShipFragment, Observer { resultState ->
                parseState(
                    resultState, {
                       toast("确认收货成功")
                        // Other subscribers listening for "order" are told to refresh, and this
                        // list is reloaded directly because the posted string is not "ship".
                        EventBus.getDefault().post("order")
                        mViewModel.outGoodsList(orderId.toString())
                    }
                )
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so a destroyed view no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this)
    }
}
