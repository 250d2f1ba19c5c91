/*
 * Lets the user choose quantities of an order's products for an after-sale request and passes the
 * choice on to SaleApplyActivity. initView reads orderId and willId from the intent and asks
 * HistoryOrderVM.selOutProduct for the products. The observer builds the adapter when they arrive,
 * and the confirm button reads the quantities back from it. The screen registers with EventBus in
 * initView and unregisters in onDestroy, so it can close itself when a "ship" event arrives.
 */
package com.belromex.bprofile.ui.order

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.toJson
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.SaleSelGoodsAdapter
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.common.bean.SelProductBean
import com.belromex.res.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SaleAfterApplyActivity : BaseVmActivity<HistoryOrderVM>() {
    var orderId: Int? = 0
    var willId: Int? = 0

    /**
     * Stays null until selOutProductLiveData delivers, and until then the confirm button does
     * nothing.
     */
    var myAdapter: SaleSelGoodsAdapter? = null


    override fun layoutId(): Int {
        return R.layout.activity_saleafter_apply
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // Missing extras fall back to 0.
        orderId = intent.getIntExtra("orderId", 0)
        willId = intent.getIntExtra("willId", 0)
        mViewModel.selOutProduct(orderId.toString(), willId.toString())

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (myAdapter != null) {
                val list = mutableListOf<SelProductBean>()
                // Flattens every product's model entries into one list and keeps only entries with
                // a positive num. For example, a product with models at num 2 and num 0 adds one
                // SelProductBean.
                myAdapter?.data?.forEach {
                    it.modelList.forEach { im ->
                        if (im.num > 0) {
                            list.add(SelProductBean(it.productId, im.colorId, im.sizeId, im.num))
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    LogUtils.i(list.toJson())
                    startActivity(Intent(this, SaleApplyActivity::class.java).apply {
                        putExtra("orderId", orderId)
                        putExtra("json", list.toJson())
                        putExtra("willId", willId)
                    })
                } else {
                    "请选择需要售后的商品".toast()
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.selOutProductLiveData.observe(this, Observer { state ->
            parseState(state, {
                // A new adapter is built on each delivery, so quantities entered before a reload
                // are lost.
                myAdapter = SaleSelGoodsAdapter(it.toMutableList())
                findViewById<RecyclerView>(R.id.rv_sale_after).adapter = myAdapter
            })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(message: String) {
        // Only the exact string "ship" closes the screen, and other String events are ignored.
        if ("ship" == message) {
            finish()
        }
    }
}
