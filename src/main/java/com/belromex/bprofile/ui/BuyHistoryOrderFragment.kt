/*
 * Lists one page of history orders for a single status, with pull-to-refresh, load-more and taps
 * that open orders, stores, customers or products through ARouter routes. initView reads the
 * arguments, registers the LoadSir status layout on the refresh layout and requests page 1, while
 * createObserver wires three result streams. The fragment's own view model delivers first pages,
 * which replace the list, and further pages, which are appended. The activity-scoped view model
 * delivers search results. Only the page whose index matches the pager's current item applies
 * them, together with the activity's filter values.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.callback.SuccessCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.isMaterialApp
import com.belromex.base.ext.util.isSupplierApp
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.HistoryOrderAdapter
import com.belromex.bprofile.databinding.FragmentBuyHistoryOrderBinding
import com.belromex.bprofile.vm.HistoryOrderVM

private const val CATEGORY = "category"
private const val ORDER_TYPE = "type"
private const val SHOP_ID = "shop_id"
private const val USER_ID = "user_id"

class  BuyHistoryOrderFragment: BaseFragment<HistoryOrderVM, FragmentBuyHistoryOrderBinding>() {

    companion object {
        /**
         * type is this page's status index and becomes customType; orderType is the order kind;
         * initView reads both back from these same keys.
         */
        fun newInstance(type: Int, category: Int, userId: String?, shopId: String?, orderType: Int, otherId: String?): BuyHistoryOrderFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("category", category)
            args.putString("shop_id", shopId)
            args.putString("user_id", userId)
            args.putInt("orderType", orderType)
            args.putString("otherId", otherId)
            val fragment = BuyHistoryOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: HistoryOrderAdapter
    /**
     * Page index from the arguments, -1 when missing; sent as a string status filter, e.g. 3
     * becomes "3".
     */
    var customType: Int = -1
    private var category: Int = -1//0为商品订单列表，1为图文订单列表
    private var orderType = 0 //0为买家历史订单，1为卖家历史订单，2为买家历史采购订单，3为卖家历史采购订单
    var startDate: String? = null
    var endDate: String? = null
    var shopId: String? = null
    var otherId: String? = null
    private var userId: String? = null
    /**
     * Argument values kept aside so a pull-to-refresh can restore the ids after a search replaced
     * them.
     */
    private var tempUserId: String? = null
    private var tempShopId: String? = null
    var currentPage: Int = 1

    var loadSir: LoadService<Any>? = null

    private var curState: Int = 0



    /**
     * Resolved from the hosting activity's scope, so every page in the pager shares this instance;
     * only its historyOrderListLiveData is read.
     */
    private val activityVm: HistoryOrderVM by activityViewModels()

    override fun layoutId(): Int = R.layout.fragment_buy_history_order

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            customType = it.getInt("type", -1)
            category = it.getInt("category", -1)
            shopId = it.getString("shop_id")
            userId = it.getString("user_id")
            tempUserId = it.getString("user_id")
            tempShopId = it.getString("shop_id")
            otherId = it.getString("otherId")
            orderType = it.getInt("orderType")
        }
        // The callback runs when the status layout's retry is triggered and reloads page 1 with
        // the current filters.
        loadSir = LoadSir.getDefault().register(requireView().findViewById<SmartRefreshLayout>(R.id.smart)) {
            currentPage = 1
            mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        }
        initOrderList()
        // First request: page 1 with no dates, using the argument values read above.
        mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
    }

    private fun initOrderList() {
        adapter = HistoryOrderAdapter(category, arrayListOf())
        val dv = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // A missing divider drawable fails here with a NullPointerException instead of leaving the
        // list without dividers.
        dv.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.gray_divider
            ) ?: throw NullPointerException()
        )
        requireView().findViewById<RecyclerView>(R.id.rv_history).addItemDecoration(dv)
        requireView().findViewById<RecyclerView>(R.id.rv_history).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val orderId = adapter.getItem(position).orderId
            // Per the orderType field comment, 2 and 3 are purchase orders and open the "/m/"
            // order screen; any other value opens the normal one.
            if (orderType != 2 && orderType != 3) {
                // role_type is 1 when the app matches the category: the material app for category
                // 1, the supplier app for any other category. For example, category 0 in the
                // supplier app gives 1, while category 1 there gives 0 unless it is also the
                // material app.
                ARouter.getInstance().build("/orderModule/orderMain")
                    .withString("orderId", orderId.toString())
                    .withString("userId", userId)
                    .withInt("category_type", category)
                    .withInt(
                        "role_type", if (category == 1) if (requireActivity().isMaterialApp()) 1 else 0
                        else if (requireActivity().isSupplierApp()) 1 else 0
                    )
                    .navigation()
            } else {
                ARouter.getInstance().build("/orderModule/m/orderMain")
                    .withString("orderId", orderId.toString())
                    .withString("userId", userId)
                    .withInt("category_type", category)
                    .withInt(
                        "role_type", if (category == 1) if (requireActivity().isMaterialApp()) 1 else 0
                        else if (requireActivity().isSupplierApp()) 1 else 0
                    )
                    .navigation()
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ihov_iv_store_pic -> {
                    // Buyer lists (0 and 2) open the seller's store, and seller lists (1 and 3)
                    // open the customer's info; any orderType outside 0 to 3 ignores the tap.
                    when (orderType) {
                        0 -> {
                            ARouter.getInstance().build("/storeModule/storeMain")
                                .withString("shopId", adapter.getItem(position).shopId)
                                .navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/sCustomManager/customInfo")
                                .withString("userId", adapter.getItem(position).userId)
                                .navigation()
                        }
                        2 -> {
                            ARouter.getInstance().build("/materialStore/storeDetail")
                                .withString("shopId", adapter.getItem(position).shopId)
                                .navigation()
                        }
                        3 -> {
                            ARouter.getInstance().build("/sCustomManager/customInfo")
                                .withString("userId", adapter.getItem(position).userId)
                                .navigation()
                        }
                    }
                }
                R.id.ihov_iv_order_pic1 -> {
                    // Category 0, product orders per the field comment, opens the product detail
                    // of the order's first image; any other category opens the material detail.
                    if (category == 0) {
                        ARouter.getInstance().build("/productDetail/productDetail")
                            .withString(
                                "productId",
                                adapter.getItem(position).imgList[0].productId.toString()
                            )
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/materialDetail/materialDetail")
                            .withString(
                                "productId",
                                adapter.getItem(position).imgList[0].productId.toString()
                            )
                            .navigation()
                    }
                }
                // Same routing as the first picture, but for the order's second image.
                R.id.ihov_iv_order_pic2 -> {
                    if (category == 0) {
                        ARouter.getInstance().build("/productDetail/productDetail")
                            .withString(
                                "productId",
                                adapter.getItem(position).imgList[1].productId.toString()
                            )
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/materialDetail/materialDetail")
                            .withString(
                                "productId",
                                adapter.getItem(position).imgList[1].productId.toString()
                            )
                            .navigation()
                    }
                }
            }
        }
        // Refresh drops the search dates and restores the argument ids, so it returns to the
        // unfiltered first page; otherId keeps its last value.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener {
            startDate = null
            endDate = null
            userId = tempUserId
            shopId = tempShopId
            currentPage = 1
            mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener {
            // Advanced before the request, so the first load-more asks for page 2.
            ++currentPage
            mViewModel.getMoreOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.historyOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    // An empty first page shows the empty layout without clearing the adapter;
                    // either way the refresh spinner is stopped.
                    adapter.setList(historyOrderList)
                    loadSir?.showCallback(SuccessCallback::class.java)
                } else {
                    loadSir?.showCallback(EmptyCallback::class.java)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
            })
        })
        mViewModel.moreHistoryOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    // Extra pages are appended only when non-empty; the load-more spinner is
                    // stopped in both cases.
                    adapter.addData(historyOrderList)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            })
        })

        // Only the page currently shown in the activity's pager applies the activity's filter result
        activityVm.historyOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (customType == (activity as BuyHistoryOrderActivity).findViewById<ViewPager>(R.id.fdm_viewpager).currentItem) {
                    currentPage = 1
                    // Copying the activity's filter makes later load-more requests continue the
                    // searched list, until a pull-to-refresh clears it.
                    startDate = (activity as BuyHistoryOrderActivity).startDate
                    endDate = (activity as BuyHistoryOrderActivity).endDate
                    otherId = (activity as BuyHistoryOrderActivity).otherId
                    shopId = (activity as BuyHistoryOrderActivity).shopId
                    if (historyOrderList.isNotEmpty()) {
                        adapter.setList(historyOrderList)
                        loadSir?.showCallback(SuccessCallback::class.java)
                    } else {
                        loadSir?.showCallback(EmptyCallback::class.java)
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
                }
            })
        })
    }
}
