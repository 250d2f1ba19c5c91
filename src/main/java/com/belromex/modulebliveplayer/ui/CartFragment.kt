/*
 * Shows the user's shopping cart, lets them pick SKUs, and either deletes the picked SKUs or sends
 * them to order confirmation. Each onResume asks LiveListVM for the cart. The observer stores the
 * result in myCartBean and hands its shopList to a new CartShopAdapter. Selection lives in the
 * isSel flags of those shared SKU objects: the adapter and addAll change them, and del, commit and
 * freshTotal read them. A "cartSel" EventBus message makes the fragment redraw the list and
 * recompute the total and select-all state, and a successful delete triggers a fresh getCart.
 */
package com.belromex.modulebliveplayer.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.toJson
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.common.bean.ProductCartBean
import com.belromex.common.bean.ProductSelBean
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.adapter.CartShopAdapter
import com.belromex.modulebliveplayer.bean.CartBean
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.utils.toast

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartFragment : BaseVmFragment<LiveListVM>() {
    /**
     * True while the delete button replaces the checkout bar cl_js; only edit and cancelEdit
     * change it.
     */
    var isEdit = false
    /**
     * Tracks the select-all toggle; only selAll and selNotAll set it, and addAll reads it to
     * choose between clearing and setting every flag.
     */
    var isAll = false
    /**
     * Holds the last loaded cart; its shopList objects are the same ones the adapter binds, so
     * flag changes made in either place are seen by both.
     */
    var myCartBean: CartBean? = null
    var myAdapter: CartShopAdapter? = null

    override fun layoutId(): Int = R.layout.activity_cart

    override fun initView(savedInstanceState: Bundle?) {

        // One button toggles edit mode, choosing the action from isEdit.
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            if (isEdit) {
                cancelEdit()
            } else {
                edit()
            }
        }

        // EventBus throws if the same subscriber is registered twice, so this guards against
        // initView running again; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        requireView().findViewById<TextView>(R.id.tv_del).setOnClickListener {
            del()
        }
        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            commit()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_all).setOnClickListener {
            addAll()
        }
    }

    fun edit() {
        requireView().findViewById<TextView>(R.id.tv_edit).setText("取消")
        requireView().findViewById<ConstraintLayout>(R.id.cl_js).gone()
        requireView().findViewById<TextView>(R.id.tv_del).visible()
        isEdit = true
    }

    fun cancelEdit() {
        requireView().findViewById<TextView>(R.id.tv_edit).setText("编辑")
        requireView().findViewById<ConstraintLayout>(R.id.cl_js).visible()
        requireView().findViewById<TextView>(R.id.tv_del).gone()
        isEdit = false
    }

    /**
     * The cart is requested again every time the fragment resumes, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getCart()
    }

    /**
     * MAIN delivery lets this handler touch views; any String posted to the default bus arrives
     * here, but only "cartSel" is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: String) {
        if ("cartSel" == message) {
            if (myAdapter != null) {
                // Re-binds the same shopList so rows redraw their current flags, then the total
                // and select-all state are recomputed.
                myAdapter!!.setList(myCartBean!!.shopList)
                freshTotal()
                LogUtils.i(myCartBean!!.toJson())
            }
        }
    }

    fun del() {
        val list = ArrayList<ProductSelBean>()


        // Every selected SKU is collected, whatever its stock. Shops or products with null or
        // empty lists are skipped. An empty list is still passed to delCart; with no cart loaded,
        // delete does nothing.
        for (shop in (myCartBean ?: return).shopList) {
            if (shop.proList != null && shop.proList.size > 0) {
                for (product in shop.proList) {
                    if (product.skuList != null && product.skuList.size > 0) {
                        for (sku in product.skuList) {
                            if (sku.isSel) {
                                list.add(
                                    ProductSelBean(
                                        product.productId,
                                        sku.colorId, sku.sizeId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        mViewModel.delCart(list)
    }


    /**
     * Sets or clears isSel on every SKU regardless of stock, then redraws. Nothing happens until a
     * cart and adapter exist.
     */
    fun addAll() {
        if (myCartBean != null && myCartBean!!.shopList != null && myAdapter != null) {
            if (isAll) {
                myCartBean!!.shopList.forEach {
                    it.proList.forEach {
                        it.skuList.forEach {
                            it.isSel = false
                        }
                    }
                }

                selNotAll()
            } else {

                myCartBean!!.shopList.forEach {
                    it.proList.forEach {
                        it.skuList.forEach {
                            it.isSel = true
                        }
                    }
                }
                selAll()
            }
            // freshTotal runs afterwards and derives select-all again from the flags, which here
            // agrees with the branch taken.
            myAdapter!!.setList(myCartBean!!.shopList)
            freshTotal()
        }

    }

    fun selAll() {
        isAll = true
        requireView().findViewById<ImageView>(R.id.iv_sel_all).isSelected = true
        requireView().findViewById<TextView>(R.id.tv_all).text = "取消"

    }

    fun selNotAll() {
        isAll = false
        requireView().findViewById<ImageView>(R.id.iv_sel_all).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_all).text = "全选"

    }

    //结算
    fun commit() {
        // Drops to false if any product misses its minimum; every such product still gets its own
        // toast, but navigation is skipped.
        var batch = true
        val list = ArrayList<ProductCartBean>()

        if (myCartBean != null) {
            for (shop in myCartBean!!.shopList) {
                for (product in shop.proList) {
                    // Sums only this product's selected SKUs with enough stock. Example: batchNum
                    // 10, selected in-stock SKUs of 3 and 4 give num 7, so the product is reported
                    // and checkout is blocked; a product with nothing selected has num 0 and
                    // passes.
                    var num = 0
                    for (sku in product.skuList) {
                        if (sku.isSel) {
                            // A SKU whose stock kcNum is below its quantity is left out silently,
                            // the same rule freshTotal uses, so the shown total matches the
                            // submitted list.
                            if (sku.kcNum >= sku.number) {
                                num += sku.number
                                list.add(
                                    ProductCartBean(
                                        product.productId,
                                        sku.colorId,
                                        sku.sizeId,
                                        sku.number
                                    )
                                )
                            }
                        }
                    }

                    // 未达到起批数量
                    if (num > 0 && num < product.batchNum) {
                        batch = false
                        toast(product.productTitle + ",该商品" + product.batchNum + "件起批")
                    }
                }


            }

            if (list.size > 0) {
                if (batch) {
                    // The confirmation route receives isCart = 1 and the chosen lines as a
                    // Serializable extra.
                    ARouter.getInstance().build("/orderModule/orderConfirm")
                        .withInt("isCart", 1)
                        .withSerializable("list", list).navigation()
                }

            } else
                toast("请选择要结算的商品")
        }


    }

    fun freshTotal() {


        // With no cart or no shops the total reads "0.0" and the select-all state is left as it
        // was.
        if (myCartBean == null || myCartBean!!.shopList == null || myCartBean!!.shopList.size < 1) {
            requireView().findViewById<TextView>(R.id.tv_total).text = "0.0"
            return
        }

        // Summed as decimals, so that cent prices times quantities are not floored a cent below.
        var total = BigDecimal.ZERO
        // Shadows the field. It stays true only if every SKU is selected, out-of-stock ones
        // included; a cart whose shops hold no SKUs therefore counts as all selected.
        var isAll = true
        myCartBean!!.shopList.forEach {
            it.proList.forEach {
                it.skuList.forEach {
                    if (it.isSel) {
                        if (it.kcNum >= it.number)
                            total = total.add(BigDecimal.valueOf(it.price).multiply(BigDecimal(it.number)))
                    } else isAll = false
                }
            }

        }

        // The decimal total is converted to Double before formatting.
        requireView().findViewById<TextView>(R.id.tv_total).text = getNoMoreThanTwoDigits(total.toDouble())
        if (isAll) {
            selAll()
        } else selNotAll()
    }

    override fun createObserver() {
        mViewModel.cartListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { it ->
                myCartBean = it
                // On a non-empty cart a new adapter is built for each load, select-all is reset
                // and the total shows "0.0" without reading the loaded flags.
                if (myCartBean!!.shopList.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty)?.apply {
                        gone()
                    }
                    requireView().findViewById<RecyclerView>(R.id.rv_cart).apply {
                        visible()
                    }
                    myAdapter = CartShopAdapter(myCartBean!!.shopList)
                    requireView().findViewById<RecyclerView>(R.id.rv_cart).setAdapter(myAdapter)
                    selNotAll()
                    requireView().findViewById<TextView>(R.id.tv_total).text = "0.0"


                    if (myCartBean!!.shopList != null) {
                        if (myCartBean!!.shopList.size > 0) {
                            // The list is passed again to the adapter that was just built with it.
                            myAdapter!!.setList(myCartBean?.shopList)
                        }
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_total).text = "0.0"
                    requireView().findViewById<LinearLayout>(R.id.ll_empty)?.apply {
                        visible()
                    }
                    requireView().findViewById<RecyclerView>(R.id.rv_cart).apply {
                        gone()
                    }

                }
            }, {
                // Load failures only show the error message; the previous cart and views stay as
                // they were.
                ToastUtils.s(activity, it.errorMsg)
            })
        })

        //删除购物车处理结果
        mViewModel.delCartLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // After a successful delete, edit mode is left and the cart is reloaded, which
                // rebuilds the adapter.
                toast("删除成功")
                cancelEdit()
                mViewModel.getCart()
            }, {
                ToastUtils.s(activity, it.errorMsg)
            })
        })


    }

    /**
     * Kept empty because loading happens in onResume.
     */
    override fun lazyLoadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so the bus stops delivering to a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, and FLOOR cuts off the rest:
     * 12.349 gives "12.34" and 5.0 gives "5".
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.##")

        decimalFormat.roundingMode = RoundingMode.FLOOR

        return decimalFormat.format(number)
    }


}
