/*
 * Shows an order-status page as a stack of vlayout sub-adapters in one DelegateAdapter: the orders
 * (folded to three when there are more), an unfold button, a recommendation header and a
 * two-column recommended-products grid. A first page of orders rebuilds the stack through
 * initMainContent and initOrderList, and the recommendations are appended when
 * productInfoListLiveData answers. Load-more is shared: isFold decides whether it pages
 * recommendations or orders, and unfolding or reaching the total order count switches it. Search
 * results from the activity-scoped view model are applied only by the page that is currently
 * visible.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.apkfuns.logutils.LogUtils
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.OrderAdapter
import com.belromex.bprofile.adapter.OrderLikeAdapter
import com.belromex.bprofile.adapter.OrderUnfoldAdapter
import com.belromex.bprofile.adapter.RecProductAdapter
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.bprofile.databinding.FragmentBuyHistoryOrderBinding
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper

private const val CATEGORY = "category"
private const val ORDER_TYPE = "type"
private const val SHOP_ID = "shop_id"
private const val USER_ID = "user_id"

/**
 * 购入订单
 */
class BuyOrderFragment :
    BaseFragment<HistoryOrderVM, FragmentBuyHistoryOrderBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    private var delegateAdapter: DelegateAdapter? = null
    private var orderAdapter: OrderAdapter? = null
    private var orderUnfoldAdapter: OrderUnfoldAdapter? = null
    private var orderLikeAdapter: OrderLikeAdapter? = null
    private var recProductAdapter: RecProductAdapter? = null
    /**
     * Whole first page of orders, kept so unfolding can show all of it after only three were
     * displayed.
     */
    private var firstPageList: List<HistoryOrderInfo>? = null
    /**
     * Page index from the arguments, -1 when missing; sent as a string status filter.
     */
    private var customType = -1
    private var category = -1
    private var curState = 0
    private var shopId: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var otherId: String? = null
    private var userType: String? = null
    private lateinit var loadSir: LoadService<Any>
    private var orderType = 0
    private var userId: String? = null
    private var tempUserId: String? = null
    private var tempShopId: String? = null
    private var productInfo: ProductInfo? = null
    private var userInfo: MemberInfo? = null
    /**
     * Taken from the count field of the first order and compared with the number of orders the
     * adapter holds, to decide when orders are exhausted.
     */
    private var totalCount = 0
    override fun layoutId(): Int {
        return R.layout.fragment_buy_order
    }

    companion object {
        fun newInstance(
            type: Int,
            category: Int,
            userId: String?,
            shopId: String?,
            orderType: Int,
            otherId: String?
        ): BuyOrderFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("category", category)
            bundle.putString("shop_id", shopId)
            bundle.putString("user_id", userId)
            bundle.putInt("orderType", orderType)
            bundle.putString("otherId", otherId)
            val fragment = BuyOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (arguments != null) {
            customType = requireArguments().getInt("type", -1)
            category = requireArguments().getInt("category", -1)
            shopId = requireArguments().getString("shop_id")
            userId = requireArguments().getString("user_id")
            tempUserId = requireArguments().getString("user_id")
            tempShopId = requireArguments().getString("shop_id")
            otherId = requireArguments().getString("otherId")
            orderType = requireArguments().getInt("orderType")
        }
        //用户类型
        userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
        // userType, read just above, and userInfo decide whether the recommendation callbacks
        // request the customer-service id.
        userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        initMainContent()
        //请求列表数据
        mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate,customType.toString())
        // Refresh and load-more are both enabled and handled by this fragment's own onRefresh and
        // onLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener(this)
    }

    fun initMainContent() {
        // Each call puts a new manager and DelegateAdapter on the RecyclerView, which discards
        // every sub-adapter added before; reloads rely on this to start from an empty stack.
        val layoutManager = VirtualLayoutManager(requireContext())
        delegateAdapter = DelegateAdapter(layoutManager, false)
        requireView().findViewById<RecyclerView>(R.id.rv_history).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_history).adapter = delegateAdapter
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.historyOrderListLiveData.observe(this) { resultState ->
            parseState(resultState, { list ->
                //服务器数据加载更新
                if (list.isNotEmpty()) {
                    // The first time, the stack is still empty and only the orders are added.
                    // Later first pages rebuild the container so the old orders, button and
                    // recommendations are not stacked twice. An empty result leaves the current
                    // stack as it is.
                    if (orderAdapter == null) {
                        initOrderList(list)
                    } else {
                        //重新加载更新数据
                        initMainContent()
                        initOrderList(list)
                    }
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
            })
        }
        //加载更多
        mViewModel.moreHistoryOrderListLiveData.observe(this) { resultState ->
            parseState(resultState, { list ->
                if (list.isNotEmpty()) {
                    orderAdapter?.addData(list.toMutableList())
                    delegateAdapter?.notifyDataSetChanged()
                    // Once the adapter holds as many orders as totalCount, e.g. 25 of 25,
                    // recommendations restart from page 1 and load-more switches back to them.
                    if (orderAdapter?.getData()?.size!! == totalCount) {
                        bottomCurrentPage = 1
                        mViewModel.getProfileProductList(bottomCurrentPage)
                        isFold = true
                    }
                } else {
                    // An empty page undoes the increment from onLoadMore, so the next attempt asks
                    // for the same page again.
                    currentPage--
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            })
        }
        //为你推荐
        mViewModel.productInfoListLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { result ->
                initRecProductModule(result)
            })
        }
        //推荐分页
        mViewModel.moreRecProductListLiveData.observe(this) { resultState ->
            parseState(resultState, { list ->
                if (list.isNotEmpty()) {
                    // A non-empty page is appended to the grid; an empty one undoes onLoadMore's
                    // increment of bottomCurrentPage below.
                    recProductAdapter?.addData(list)
                    recProductAdapter?.notifyDataSetChanged()
                } else {
                    bottomCurrentPage--
                }

                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            }, { error ->
                ToastUtils.s(requireContext(), error.errorMsg)
                // On error the message is shown and the load-more is finished as failed.
                requireView().findViewById<SmartRefreshLayout>(R.id.smart)
                    .finishLoadMore(false)
            })
        }
        // Same visible-page rule as the other history page: customType must equal the pager's
        // current item. The activity's filter is copied so later load-more and refresh requests
        // keep it, and a non-empty result rebuilds the whole stack.
        activityVm.historyOrderListLiveData.observe(this) { resultState ->
            parseState(resultState, { result ->
                if (customType == (activity as BuyHistoryOrderActivity).findViewById<ViewPager>(R.id.fdm_viewpager).currentItem) {
                    currentPage = 1
                    startDate = (activity as BuyHistoryOrderActivity).startDate
                    endDate = (activity as BuyHistoryOrderActivity).endDate
                    otherId = (activity as BuyHistoryOrderActivity).otherId
                    shopId = (activity as BuyHistoryOrderActivity).shopId
                    if (result.isNotEmpty()) {
                        initMainContent()
                        initOrderList(result)
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
                }
            })
        }
    }

    private var isFold = true //控制折叠状态
    var currentPage = 1
    var bottomCurrentPage = 1
    fun initOrderList(orderList: List<HistoryOrderInfo>) {
        // Each new first page starts folded, so load-more pages recommendations until the user
        // unfolds.
        isFold = true
        firstPageList = orderList
        if (orderList.isNotEmpty()) totalCount = orderList[0].count
        LogUtils.i("$totalCount" + "条数")
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setMargin(0, 0, 0, 0)
        orderAdapter = OrderAdapter(linearLayoutHelper)
       // With more than three orders only the first three are shown, e.g. 10 orders show 3 plus
       // the unfold button.
       if (orderList.size>3){
            orderAdapter?.setData(orderList.subList(0,3).toMutableList())
        }else{
            orderAdapter?.setData(orderList.toMutableList())
        }
        delegateAdapter?.addAdapter(orderAdapter)
        if (orderList.size > 3) {
            val unfoldHelper = SingleLayoutHelper()
            orderUnfoldAdapter =
                OrderUnfoldAdapter(unfoldHelper)
            delegateAdapter?.addAdapter(orderUnfoldAdapter)
            // Recommendations are requested with the current bottomCurrentPage. Their adapters are
            // added when the response arrives, so they sit below the orders and the button.
            mViewModel.getProfileProductList(bottomCurrentPage)
            // Unfolding shows the whole first page and removes the button. If the adapter holds
            // fewer orders than totalCount, e.g. 10 of 30, the header and grid are removed and
            // load-more pages orders. At 10 of 10 they stay, and load-more keeps paging
            // recommendations.
            orderUnfoldAdapter?.setOnItemClickListener { view, position ->
                orderAdapter?.run {
                    setData(firstPageList!!.toMutableList())
                }
                delegateAdapter?.removeAdapter(orderUnfoldAdapter)
                isFold = false
                if(orderAdapter?.getData()?.size!! < totalCount){
                    delegateAdapter?.removeAdapter(orderLikeAdapter)
                    delegateAdapter?.removeAdapter(recProductAdapter)
                    isFold = false
                }else{
                    isFold = true
                }
            }
        } else {
            //上方适配
            if (orderList.size in 1..3) {
                // Three or fewer orders need no button, so recommendations are requested at once;
                // an empty list requests nothing.
                isFold = true
                mViewModel.getProfileProductList(bottomCurrentPage)
            }
        }
    }

    fun initRecProductModule(recProductList: List<ProductInfo>) {
        // Each call adds a new header and grid at the end of the stack; initMainContent clearing
        // the stack keeps them from piling up on reload.
        val likeHelper = SingleLayoutHelper()
        orderLikeAdapter = OrderLikeAdapter(likeHelper)
        delegateAdapter?.addAdapter(orderLikeAdapter)
        //为你推荐
        val recHelper =
            GridLayoutHelper(2)
        // MARGIN dp converted to pixels for the grid's bottom margin.
        val marginBottom = requireContext().dp2px(MARGIN)
        recHelper.setMargin(0, 0, 0, marginBottom)
        recProductAdapter = RecProductAdapter(recHelper)
        recProductAdapter?.setOnRecItemClickListener(object :RecProductAdapter.OnRecItemClickListener{
            override fun toStore(t: ProductInfo) {
                ARouter.getInstance().build("/storeModule/storeMain").withString(
                    "shopId",
                    t.shop_id.toString()
                )
                    .navigation()
            }

            override fun askPrice(t: ProductInfo) {
                // For users whose userType is not "1" and whose userInfo reports is_cert() of 1,
                // the shop's customer-service id is requested; the product is stored in
                // productInfo either way.
                if (userType != "1") {
                    if (userInfo != null && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(t.shop_id.toString())
                    }
                }
                productInfo = t
            }

            override fun onItemClick(t: ProductInfo) {
                // Products with is_show 0 get the same handling as askPrice; any other value opens
                // the product detail.
                if (t.is_show == 0) {
                    if (userType != "1") {
                        if (userInfo != null && userInfo?.is_cert() == 1) {
                            mViewModel.getStoreCustomerServiceId(t.shop_id.toString())
                        }
                    }
                    productInfo = t
                } else {
                    ARouter.getInstance()
                        .build("/productDetail/productDetail")
                        .withString(
                            "productId",
                            t.product_id.toString()
                        ).navigation()
                }
            }

        })
        recProductAdapter?.setData(recProductList.toMutableList())
        delegateAdapter?.addAdapter(recProductAdapter)


    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the page is reset; dates and ids from a search stay, unlike the pull-to-refresh in
        // BuyHistoryOrderFragment.
        currentPage = 1
        mViewModel.getOrderList(orderType, shopId, otherId, currentPage, startDate, endDate,customType.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // While folded, load-more pages the recommendation grid; after unfolding it pages orders.
        // Each counter is advanced before its request, and the observers roll it back on an empty
        // result.
        if (isFold) {
            bottomCurrentPage++
            mViewModel.getMoreRecProductList(bottomCurrentPage)
        } else {
            currentPage++
            mViewModel.getMoreOrderList(orderType, shopId, otherId, currentPage, startDate, endDate,customType.toString())
        }
    }

    /**
     * Activity-scoped, so every page in the pager shares this instance.
     */
    private val activityVm by activityViewModels<HistoryOrderVM>()
    private val MARGIN = 10

}
