/*
 * Shows the items of one order that have not shipped yet, together with their count and total
 * amount. The order id passes from newInstance through the arguments to initView. initView
 * registers with EventBus and requests the data from HistoryOrderVM. Each successful result on
 * notOutGoodsLiveData replaces the RecyclerView adapter and both text fields. A "ship" message on
 * EventBus repeats the request, and the subscription ends in onDestroyView.
 */
package com.belromex.bprofile.ui.order

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.ext.parseState
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.ShipNotGoodsAdapter
import com.belromex.bprofile.vm.HistoryOrderVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @description 未发货
 */
class ShipNotFragment : BaseVmFragment<HistoryOrderVM>() {

    var orderId:Int = 0

    companion object {
        fun newInstance(orderId:Int): ShipNotFragment {
            val bundle = Bundle()
            bundle.putInt("orderId",orderId)
            val fragment = ShipNotFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun layoutId() = R.layout.fragment_ship_not

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws on a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // arguments!! throws when the fragment has no arguments, and a missing key gives 0.
        orderId=arguments!!.getInt("orderId",0)
        //未发货
        mViewModel.notOutGoods(orderId.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(message: String){
        if ("ship" == message){
            //未发货
            mViewModel.notOutGoods(orderId.toString())
        }
    }




    override fun createObserver() {
        mViewModel.run {
            notOutGoodsLiveData.observe(this@ShipNotFragment, Observer { resultState ->
                parseState(
                    resultState, { bean ->
                        val rvShip= requireView().findViewById<RecyclerView>(R.id.rv_ship)
                        rvShip.adapter=ShipNotGoodsAdapter(bean.outList.toMutableList())
                        requireView().findViewById<TextView>(R.id.tv_toout).setText(bean.tooutNum.toString())
                        // The amount is shown as given with a ¥ prefix; for example, a tooutMoney
                        // of 25.5 appears as "¥25.5".
                        requireView().findViewById<TextView>(R.id.tv_total).text="¥${bean.tooutMoney}"
                    })
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
