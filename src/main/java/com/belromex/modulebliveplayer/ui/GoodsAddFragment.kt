/*
 * A bottom dialog loads one product's detail by its id and shows a tab per color, with the
 * selected color's sizes listed below. The id goes from newInstance through the fragment arguments
 * into getProductDetail, and the loaded detail is kept in myBean. The tab listener, both buttons
 * and the EventBus handler all read myBean's size entries, the same lists handed to the adapter.
 * Totals are recomputed by walking every color and size. The fragment registers on EventBus in
 * onViewCreated and unregisters in onDestroy, and a "cart" message refreshes the totals.
 */
package com.belromex.modulebliveplayer.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.appContext
import com.belromex.base.ext.parseState
import com.belromex.common.bean.GoodsSkuBean
import com.belromex.common.bean.ProductCartBean
import com.belromex.common.bean.SkuBean
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.adapter.GoodsSkuAdapter
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.utils.setRoundImageUrl
import com.belromex.res.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsAddFragment : DialogFragment() {
    var myAdapter: GoodsSkuAdapter? = null
    var myBean: GoodsSkuBean? = null
    /**
     * Starts at 1 and is replaced only when the detail reports a positive batch size, so a
     * reported 0 keeps 1 and a reported 10 gives 10; the purchase button uses it as the minimum
     * total.
     */
    var batchNum = 1 //批量数量
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog gets its content, which happens as
        // the view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated without a parent; the dialog window's width and gravity are set
        // later in onStart.
        return inflater.inflate(R.layout.fragment_sku_add, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productId = arguments?.getString("productId")
        val liveListVM = LiveListVM()
        // Throws if the argument is missing; newInstance always sets it.
        liveListVM.getProductDetail(productId!!)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        liveListVM.skuGoodsLiveData.observe(this, Observer { it ->
            parseState(it, {
                myBean = it
                // Without this check, a zero or negative batch size would let purchase go through
                // with nothing selected-free minimums; keeping the default 1 avoids that.
                if (it.batchNum > 0) {
                    batchNum = it.batchNum
                }
                requireView().findViewById<TextView>(R.id.tv_time).text = "该商品${batchNum}件起批"
                requireView().findViewById<ImageView>(R.id.iv_head).setRoundImageUrl(it.productImg, 5)
                requireView().findViewById<TextView>(R.id.tv_title).text = it.productTitle
                requireView().findViewById<TextView>(R.id.tv_price).text = "¥" + it.sellPrice
                // Tabs are added in modelList order, so tab position i matches modelList[i], which
                // the tab listener relies on.
                it.modelList.forEach {
                    requireView().findViewById<TabLayout>(R.id.tab).addTab(
                            requireView().findViewById<TabLayout>(R.id.tab).newTab().setText(it.colorName)
                    )
                }

                myAdapter = GoodsSkuAdapter()
                requireView().findViewById<RecyclerView>(R.id.rv_sku).adapter = myAdapter
                // Needed because TabLayout selects the first tab as it is added, which fires
                // onTabSelected while myAdapter is still null, so the listener skips it; this line
                // shows the first color's sizes and expects at least one color.
                myAdapter?.setList(myBean!!.modelList[0].sizeList)
            }, {
                ToastUtils.s(appContext, it.message)
            })
        })

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes modelList directly, which holds only because tabs are
                // added in modelList order.
                myAdapter?.setList(myBean!!.modelList[tab!!.position].sizeList)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        requireView().findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val skuList = arrayListOf<SkuBean>()
            LogUtils.i(myBean)
            // Collects every size with a positive count across all colors, not only the selected
            // tab; with no detail loaded there is nothing to add.
            (myBean ?: return@setOnClickListener).modelList.forEach { colorObj ->
                colorObj.sizeList.forEach { sizeObj ->
                    if (sizeObj.count > 0) {
                        // One entry is made per color and size pair with a positive count.
                        skuList.add(SkuBean(colorObj.colorId, sizeObj.sizeId, sizeObj.count))
                    }
                }
            }

            // Unlike purchase, adding to the cart does not check the batch minimum.
            if (skuList.size > 0) {
                liveListVM.addCart(productId, skuList)
            } else {
                toast("请选择要加入进货车的商品")
            }
        }

        // A successful add shows a toast and closes the dialog; a failure shows the returned error
        // message.
        liveListVM.addCartLiveData.observe(this, Observer { it ->
            parseState(it, {
               toast("添加成功")
                dismiss()
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        })


        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            val list = arrayListOf<ProductCartBean>()
            LogUtils.i(myBean)
            // For example, a color with sizes counted 2 and 3 plus a color with all zeros gives
            // two entries and a total of 5; with batchNum 6 the minimum toast is shown and nothing
            // is opened.
            var totalCount = 0
            (myBean ?: return@setOnClickListener).modelList.forEach { colorObj ->
                colorObj.sizeList.forEach { sizeObj ->
                    if (sizeObj.count > 0) {
                        list.add(ProductCartBean(myBean!!.productId, colorObj.colorId, sizeObj.sizeId, sizeObj.count))
                        totalCount += sizeObj.count

                    }
                }
            }

            if (list.size > 0) {
                if (totalCount >= batchNum) {
                    // The selected entries go to the order confirmation route with isCart set to
                    // 0.
                    ARouter.getInstance().build("/orderModule/orderConfirm").withInt("isCart", 0).withSerializable(
                        "list",
                        list
                    ).navigation()
                } else {
                    toast("该商品${batchNum}件起批")
                }
            } else {
                toast("请选择要购买的商品")
            }
        }
    }

    /**
     * Delivered on the main thread because it updates views; every String event reaches it, but
     * only "cart" triggers any work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: String) {
        if ("cart" == message) {
            var totalCount = 0
            if (myBean != null) {
                myBean!!.modelList.forEach { colorObj ->
                    colorObj.sizeList.forEach { sizeObj ->
                        totalCount += sizeObj.count
                    }
                }

                requireView().findViewById<TextView>(R.id.tv_count_total).text = totalCount.toString()
                // The price shown is sellPrice times the total count, so a price of 20 with 3
                // pieces gives 60.
                requireView().findViewById<TextView>(R.id.tv_total).text = (myBean!!.sellPrice * totalCount).toString()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }


    override fun onStart() {
        super.onStart()
        // Runs after the dialog exists, so the window attributes set here take effect.
        val window = dialog!!.window
        val lp = window!!.attributes

        // 消除边距
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))

        // 宽度充满
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = lp
    }


    companion object {
        fun newInstance(bean: GoodsSkuBean): GoodsAddFragment {
            val bundle = Bundle()
            // Only the id is passed, as a string; the rest of the bean is reloaded by
            // getProductDetail.
            bundle.putString("productId", bean.productId.toString())
            val fragment = GoodsAddFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
