/*
 * Shows one page of a purchase-history pager: an order list that can fold, with a grid of
 * recommended products below it. Both lists share one SmartRefreshLayout. Refresh reloads page 1
 * of each list. Load-more pages whichever list isFold selects: products while true, orders while
 * false. The first order page always replaces the adapter through initOrderList, and later pages
 * are appended. Filter queries started by the host BuyHistoryOrderActivity reach every page
 * through the shared activity view model. Only the page whose customType matches the ViewPager's
 * current item takes the result and copies the host's filters. An EventBus "order" string reloads
 * the list with the current filters.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.isMaterialApp
import com.belromex.base.ext.util.isSupplierApp
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.BuyOrderAdapter
import com.belromex.bprofile.adapter.OrderProductAdapter
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.bprofile.databinding.FragmentBuyHistoryOrderBinding
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys; newInstance and initView write and read the same strings as literals.
 */
private const val ORDER_TYPE = "type"
private const val CATEGORY = "category"
private const val USER_ID = "user_id"
private const val SHOP_ID = "shop_id"

class BuyHistoryFragment : BaseFragment<HistoryOrderVM, FragmentBuyHistoryOrderBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Page index from the "type" argument, -1 when absent. It is compared with the host
     * ViewPager's current item and sent to the order query as a string.
     */
    var customType = -1
    var shopId: String? = null
    var otherId: String? = null
    /**
     * Date filters stay null until a host query result is taken by this page.
     */
    var startDate: String? = null
    var endDate: String? = null

    companion object {
        /**
         * Packs the arguments under the keys that initView reads back; any change to a key must be
         * made in both places.
         */
        fun newInstance(type: Int, category: Int, userId: String?, shopId: String?, orderType: Int, otherId: String?): BuyHistoryFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("category", category)
            bundle.putString("shop_id", shopId)
            bundle.putString("user_id", userId)
            bundle.putInt("orderType", orderType)
            bundle.putString("otherId", otherId)
            val desireFragment = BuyHistoryFragment()
            desireFragment.arguments = bundle
            return desireFragment
        }
    }

    private var loadSir: LoadService<*>? = null
    private var curState = 0
    /**
     * Chooses the targets. 1 makes role_type depend on isMaterialApp, otherwise on isSupplierApp.
     * 0 opens product detail for order images, and any other value opens material detail.
     */
    var category = -1
    override fun layoutId() = R.layout.fragment_history_buy_order
    private var userType: String? = null
    /**
     * Picks the order detail route and what the store picture opens: 0 and 2 open a store, 1 and 3
     * open a customer.
     */
    var orderType = 0
    private var userId: String? = null
    private var tempUserId: String? = null
    private var tempShopId: String? = null
    private var userInfo: MemberInfo? = null
    /**
     * Shared with the host activity. Its results arrive in every fragment of the pager, so each
     * page filters them by the current item.
     */
    private val activityVm: HistoryOrderVM by activityViewModels()

    /**
     * Orders and recommended products are paged on their own counters. Each counter is raised
     * before a load-more request and lowered again if that request fails, so the next attempt asks
     * for the same page.
     */
    var currentPage = 1
    private var bottomCurrentPage = 1
    private val MARGIN = 10

    /**
     * Registers for EventBus here and unregisters in onDestroyView, so each created view has one
     * registration. userType and userInfo from MMKV later decide whether the customer-service
     * lookup may run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            customType = it.getInt("type", -1)
            category = it.getInt("category",-1)
            shopId = it.getString("shop_id")
            userId = it.getString("user_id")
            tempUserId = it.getString("user_id")
            tempShopId = it.getString("shop_id")
            otherId = it.getString("otherId")
            orderType = it.getInt("orderType")
        }

        userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
        userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        // The first order page and the first product page are requested together; their observers
        // each call finishRefresh.
        mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        mViewModel.getProfileProductList(bottomCurrentPage)

        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        // A non-empty first page rebuilds the order list. An empty one swaps in the empty view and
        // hides the list and the unfold bar. On error the refresh ends as failed.
        mViewModel.historyOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    requireView().findViewById<View>(R.id.ll_empty).gone()
                    requireView().findViewById<View>(R.id.cl_unfold).visible()
                    requireView().findViewById<View>(R.id.rv_history).visible()
                    initOrderList(historyOrderList)
                } else {
                    requireView().findViewById<View>(R.id.ll_empty).visible()
                    requireView().findViewById<View>(R.id.rv_history).gone()
                    requireView().findViewById<View>(R.id.cl_unfold).gone()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
            })
        })

        // Appends the next order page. When the loaded count reaches totalCount, the product
        // section is shown again and isFold goes back to true, so further load-more pages
        // products. For example, totalCount 12 with 10 loaded plus a page of 2 gives 12.
        mViewModel.moreHistoryOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    orderAdapter?.addData(historyOrderList)
                    orderAdapter?.notifyDataSetChanged()
                    val loadedCount = orderAdapter?.data?.size!!
                    if (loadedCount == totalCount) {
                        requireView().findViewById<View>(R.id.cl_like).visible()
                        requireView().findViewById<View>(R.id.rv_product).visible()
                        isFold = true
                    }
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // Undoes the increment from onLoadMore so a retry asks for the same page.
                currentPage--
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)
            })
        })

        // Observed with viewLifecycleOwner; each first product page rebuilds the grid through
        // initRecProductList. Only success is handled here.
        mViewModel.productInfoListLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { productInfoList ->
                initRecProductList(productInfoList)
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
            })
        })

        mViewModel.moreRecProductListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { productInfoList ->
                if (productInfoList.isNotEmpty()) {
                    orderProductAdapter?.addData(productInfoList)
                    orderProductAdapter?.notifyDataSetChanged()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // Undoes the increment from onLoadMore for the product pages.
                bottomCurrentPage--
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)
            })
        })

        // Opens the chat with the returned customer-service id. It reads productInfo, which the
        // same click handler that started the lookup has just assigned.
        mViewModel.storeCustomerServiceIdLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { customerServiceId ->
                ARouter.getInstance().build("/IMModule/chatView").withSerializable("chatInfo", ChatInfo().apply {
                    this.id = customerServiceId
                }).withInt("productId", productInfo!!.product_id).withString("shopId", productInfo!!.shop_id.toString()).navigation()
            },{ error ->
                ToastUtils.s(requireContext(), error.errorMsg)
            })
        })

        // Handled only when this page is the visible one. For example, current item 2 is handled
        // only by the fragment created with type 2. The page scrolls to the top and restarts at
        // page 1. It then copies the host's dates, otherId and shopId, so later refresh and
        // load-more reuse those filters.
        activityVm.historyOrderListLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { historyOrderList ->
                if (customType == (activity as BuyHistoryOrderActivity).findViewById<ViewPager>(R.id.fdm_viewpager).currentItem) {
                    requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nes).fling(0)
                    requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nes).smoothScrollTo(0, 0)
                    currentPage = 1
                    startDate = (activity as BuyHistoryOrderActivity).startDate
                    endDate = (activity as BuyHistoryOrderActivity).endDate
                    otherId = (activity as BuyHistoryOrderActivity).otherId
                    shopId = (activity as BuyHistoryOrderActivity).shopId

                    if (historyOrderList.isNotEmpty()) {
                        requireView().findViewById<View>(R.id.ll_empty).gone()
                        requireView().findViewById<View>(R.id.cl_unfold).visible()
                        requireView().findViewById<View>(R.id.rv_history).visible()
                        initOrderList(historyOrderList)
                    } else {
                        requireView().findViewById<View>(R.id.ll_empty).visible()
                        requireView().findViewById<View>(R.id.rv_history).gone()
                        requireView().findViewById<View>(R.id.cl_unfold).gone()
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
                }
            })
        })
    }

    /**
     * Builds a new two-column adapter on every call, so a refresh replaces the grid instead of
     * adding to it.
     */
    fun initRecProductList(productInfoList: List<ProductInfo>) {
        requireView().findViewById<View>(R.id.cl_like).visible()
        requireView().findViewById<View>(R.id.rv_product).visible()
        requireView().findViewById<RecyclerView>(R.id.rv_product).layoutManager = GridLayoutManager(activity, 2)
        orderProductAdapter = OrderProductAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_product).adapter = orderProductAdapter
        orderProductAdapter?.setList(productInfoList)
        orderProductAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = orderProductAdapter?.data!!
                val productInfo = data[position]
                // is_show 0 takes the ask-price path instead of the detail page. The lookup runs
                // only when userType is not "1" and the stored user has is_cert() equal to 1. The
                // product is remembered in every case.
                if (productInfo.is_show == 0) {
                    if (userType != "1" && userInfo != null && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(productInfo.shop_id.toString())
                    }
                    this@BuyHistoryFragment.productInfo = productInfo
                } else {
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", productInfo.product_id.toString()).navigation()
                }
            }
        })

        orderProductAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = orderProductAdapter?.data!!
                val productInfo = data[position]
                val viewId = view.id
                // The store button opens the shop; the ask-price button follows the same rule as a
                // click on an is_show 0 item.
                if (viewId == R.id.irpv_txt_to_store) {
                    ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", productInfo.shop_id.toString()).navigation()
                } else if (viewId == R.id.irpv_txt_ask_price) {
                    if (userType != "1" && userInfo != null && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(productInfo.shop_id.toString())
                    }
                    this@BuyHistoryFragment.productInfo = productInfo
                }
            }
        })
    }

    /**
     * totalCount comes from the count field of the first order, and stays unchanged when the list
     * is empty. firstPageList keeps the full first page so the unfold bar can restore it.
     */
    fun initOrderList(historyOrderList: List<HistoryOrderInfo>) {
        if (historyOrderList.size > 0) {
            totalCount = historyOrderList[0].count
        }
        firstPageList = historyOrderList
        orderAdapter = BuyOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_history).adapter = orderAdapter
        // Over three orders, only the first three are shown with an unfold bar; while folded,
        // load-more pages products until the bar is tapped.
        if (historyOrderList.size > 3) {
            isFold = true
            requireView().findViewById<View>(R.id.cl_unfold).visible()
            orderAdapter?.setList(historyOrderList.subList(0, 3))
            // Unfolding shows the whole first page. If orders remain beyond it, the product
            // section is hidden and load-more pages orders. If not, isFold stays true and
            // load-more keeps paging products. For example, totalCount 8 with 8 shown does not
            // unfold paging.
            requireView().findViewById<ConstraintLayout>(R.id.cl_unfold).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    isFold = false
                    orderAdapter?.setList(firstPageList)
                    requireView().findViewById<View>(R.id.cl_unfold).gone()
                    val loadedCount = orderAdapter?.data?.size!!
                    if (loadedCount < totalCount) {
                        requireView().findViewById<View>(R.id.cl_like).gone()
                        requireView().findViewById<View>(R.id.rv_product).gone()
                    } else {
                        isFold = true
                    }
                }
            })
        } else {
            // Three or fewer orders are all shown at once with no unfold bar, and load-more pages
            // products.
            orderAdapter?.setList(historyOrderList)
            requireView().findViewById<View>(R.id.cl_unfold).gone()
            isFold = true
        }

        orderAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // orderType 2 or 3 opens the "/orderModule/m/orderMain" route; every other value
                // opens "/orderModule/orderMain".
                val postcard = ARouter.getInstance().build(if (orderType == 0 || orderType == 1) "/orderModule/orderMain" else  if(orderType==2||orderType==3) "/orderModule/m/orderMain" else "/orderModule/orderMain")
                    .withString("orderId", orderAdapter?.getItem(position)?.orderId.toString()).withString("userId",userId).withInt("category_type",category)
                if (category==1){
                    postcard.withInt("role_type",if (requireActivity().isMaterialApp()) 1 else 0).navigation()
                }else{
                    postcard.withInt("role_type",if (requireActivity().isSupplierApp()) 1 else 0).navigation()

                }
            }

        })
        orderAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val viewId = view.id
                if (viewId == R.id.ihov_iv_store_pic) {
                    // 0 and 2 open a store by shopId through different routes; 1 and 3 open a
                    // customer by userId. Other values do nothing.
                    when (orderType) {
                        0 -> {
                            ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", orderAdapter?.getItem(position)?.shopId).navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/sCustomManager/customInfo").withString("userId", orderAdapter?.getItem(position)?.userId).navigation()
                        }
                        2 -> {
                            ARouter.getInstance().build("/materialStore/storeDetail").withString("shopId", orderAdapter?.getItem(position)?.shopId).navigation()
                        }
                        3 -> {
                            ARouter.getInstance().build("/sCustomManager/customInfo").withString("userId", orderAdapter?.getItem(position)?.userId).navigation()
                        }
                    }
                } else if (viewId == R.id.ihov_iv_order_pic1) {
                    // The first order image links to its product; category 0 opens product detail
                    // and any other value opens material detail. The second image works the same
                    // way with index 1.
                    if (category==0){
                        ARouter.getInstance().build("/productDetail/productDetail").withString("productId", orderAdapter?.getItem(position)?.imgList?.get(0)?.productId.toString()).navigation()

                    }else{
                        ARouter.getInstance().build("/materialDetail/materialDetail").withString("productId", orderAdapter?.getItem(position)?.imgList?.get(0)?.productId.toString()).navigation()

                    }
                } else if (viewId == R.id.ihov_iv_order_pic2) {
                    if (category==0){
                        ARouter.getInstance().build("/productDetail/productDetail").withString("productId", orderAdapter?.getItem(position)?.imgList?.get(1)?.productId.toString()).navigation()

                    }else{
                        ARouter.getInstance().build("/materialDetail/materialDetail").withString("productId", orderAdapter?.getItem(position)?.imgList?.get(1)?.productId.toString()).navigation()
                    }
                } else if (viewId == R.id.tv_logistics) {
                    //跳转物流
                    val info=orderAdapter?.getItem(position);
                    // getItem can return null, so the logistics and history routes only open for
                    // an existing item.
                    if(info!=null){
                        ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/order").withInt("orderId",info.orderId).navigation()
                    }
                } else if (viewId == R.id.tv_history) {
                    //跳转流转记录
                    val info=orderAdapter?.getItem(position);
                    if(info!=null){
                        ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/invoiceHistory").withInt("orderId",info.orderId).navigation()
                    }

                }
            }

        })

    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, between initView
     * and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(tag: String) {
        // Only the "order" tag triggers a reload; it starts again at page 1 with the current
        // filters, and the result replaces the list through initOrderList.
        if ("order" == tag) {
            currentPage = 1
            mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        }

    }


    /**
     * Resets both counters. Each first-page result then ends the refresh through its observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        bottomCurrentPage = 1
        mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        mViewModel.getProfileProductList(bottomCurrentPage)
    }

    /**
     * isFold picks the list to page: true pages products and false pages orders.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isFold) {
            bottomCurrentPage++
            mViewModel.getMoreRecProductList(bottomCurrentPage)
        } else {
            currentPage++
            mViewModel.getMoreOrderList(orderType, shopId, otherId, currentPage, startDate, endDate, customType.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Total order count reported with the first page; it is compared with the adapter size to
     * decide when order paging is done.
     */
    private var totalCount = 0
    private var firstPageList: List<HistoryOrderInfo>? = null
    /**
     * Product from the last ask-price click, read when the customer-service id arrives.
     */
    private var productInfo: ProductInfo? = null
    /**
     * true while the orders are folded or fully loaded; it sends load-more to the product list.
     */
    private var isFold = true
    var orderAdapter: BuyOrderAdapter? = null
    var orderProductAdapter: OrderProductAdapter? = null
}
