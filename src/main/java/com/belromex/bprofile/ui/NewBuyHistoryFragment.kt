/*
 * Shows a buyer's order history list above a two-column grid of recommended products, both paged
 * through the one smart refresh layout. initView reads the arguments and sends the first order and
 * product requests, and createObserver feeds each LiveData result into its adapter.
 * Pull-to-refresh resets both page counters, while load-more fetches either products or orders, as
 * isFold decides. The activity-scoped view model lets the host NewBuyHistoryOrderActivity push a
 * filtered order list that only the tab whose pager index equals customType accepts. A posted
 * EventBus string "order" reloads the first order page.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.NewOrderAdapter
import com.belromex.bprofile.adapter.OrderProductAdapter
import com.belromex.bprofile.bean.NewHistoryOrderInfo
import com.belromex.bprofile.databinding.FragmentBuyHistoryOrderBinding
import com.belromex.bprofile.vm.NewHistoryOrderVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import kotlinx.android.synthetic.main.fragment_history_buy_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ORDER_TYPE = "type"

private const val SHOP_ID = "shop_id"


private const val USER_ID = "user_id"


private const val CATEGORY = "category"

class NewBuyHistoryFragment : BaseFragment<NewHistoryOrderVM, FragmentBuyHistoryOrderBinding>(), OnRefreshListener,OnLoadMoreListener {
    /**
     * Tab index, or -1 when the argument is missing; sent as the type filter of every order
     * request and compared with the host pager's current item.
     */
    private var customType = -1
    /**
     * Null until a filter result arrives from the activity; from then on the copied dates go with
     * every refresh and load-more order request.
     */
    var startDate: String? = null
    var endDate: String? = null
    private var userId: String? = null
    private var tempShopId: String? = null
    private var tempUserId: String? = null
    /**
     * Replaced by the "shop_id" argument, which may be null; requests pass shopId.toString(), so a
     * null id is sent as the text "null".
     */
    var shopId: String? = ""
    private var category = -1
    private var userInfo: MemberInfo? = null
    var otherId: String? = null
    private var userType: String? = null
    var productInfo: ProductInfo? = null
    var orderAdapter: NewOrderAdapter? = null
    var orderProductAdapter: OrderProductAdapter? = null
    /**
     * The whole first page, kept so the unfold click can show every item after only three were
     * shown.
     */
    private var firstPageList: List<NewHistoryOrderInfo>? = null
    /**
     * 计数
     */
    var totalCount = 0
    /**
     * Order page: set to 1 on refresh, filter or "order" event, raised on load-more and lowered
     * again when that load fails, so a retry asks for the same page.
     */
    var currentPage = 1
    /**
     * Recommended-product page, kept in the same way as currentPage but reset only by onRefresh.
     */
    private var bottomCurrentPage = 1
    private var loadSir: LoadService<Any>? = null

    /**
     * Shared with the host activity; its order list result reaches every tab's observer, and each
     * tab filters it by customType.
     */
    private val activityVm: NewHistoryOrderVM by activityViewModels()
    private var orderType: Int = 0
    /**
     * 当前状态
     */
    private var curState = 0
    override fun layoutId(): Int {
        return R.layout.fragment_history_buy_order
    }

    /**
     * The keys read here match those written by newInstance. The first order request uses page 1
     * and null dates, because no filter has been applied yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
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
        // Both values come from MMKV storage and decide whether the ask-price path asks for a
        // customer service id.
        userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
        userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        mViewModel.getNewUserOrder(shopId.toString(),customType.toString(),currentPage,startDate,endDate)
        mViewModel.getProfileProductList(bottomCurrentPage)
        smart.setEnableRefresh(true)
        smart.setEnableLoadMore(true)
        smart.setOnRefreshListener(this)
        smart.setOnLoadMoreListener(this)

    }


    override fun createObserver() {
        super.createObserver()
        // A non-empty first page rebuilds the order list. An empty one shows the placeholder and
        // hides the list and the unfold bar. Either way the refresh is finished.
        mViewModel.historyOrderListLiveData.observe(this) {
            parseState(it, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    ll_empty.gone()
                    cl_unfold.visible()
                    rv_history.visible()
                    initOrderList(historyOrderList)
                } else {
                    ll_empty.visible()
                    rv_history.gone()
                    cl_unfold.gone()
                }
                smart.finishRefresh(true)

            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                smart.finishRefresh(false)
            })
        }
        // Appended order pages: once the adapter holds totalCount items, the product grid shows
        // again and isFold turns true, so load-more switches back to products. Example: totalCount
        // 25, with 10 rows unfolded, then 20, then 25, and at 25 products show.
        mViewModel.moreHistoryOrderListLiveData.observe(this) {
            parseState(it, { historyOrderList ->
                if (historyOrderList.isNotEmpty()) {
                    orderAdapter?.addData(historyOrderList)
                    orderAdapter?.notifyDataSetChanged()
                   val loadedCount= orderAdapter?.data?.size!!
                    if (loadedCount==totalCount){
                        cl_like.visible()
                        rv_product.visible()
                        isFold=true
                    }
                }
                smart.finishLoadMore(true)

            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                currentPage--
                smart.finishLoadMore(false)
            })

        }

        // Observed with viewLifecycleOwner, unlike the other observers, which use the fragment
        // itself. Each first product page builds a new grid adapter.
        mViewModel.productInfoListLiveData.observe(viewLifecycleOwner) {
            parseState(it, { productInfoList ->
                initRecProductList(productInfoList)
                smart.finishRefresh(true)
            })
        }
        // More products are appended. A failure lowers bottomCurrentPage again so the same page is
        // asked for next time.
        mViewModel.moreRecProductListLiveData.observe(this) {
            parseState(it, { productInfoList ->
                if (productInfoList.isNotEmpty()) {
                    orderProductAdapter?.addData(productInfoList)
                    orderProductAdapter?.notifyDataSetChanged()
                }
                smart.finishLoadMore(true)

            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                bottomCurrentPage--
                smart.finishLoadMore(false)
            })
        }

        // The chat route reads productInfo, which the product click handlers set when they ask for
        // this id.
        mViewModel.storeCustomerServiceIdLiveData.observe(this) {
            parseState(it, { customerServiceId ->
                val chatInfo = ChatInfo()
                chatInfo.id = customerServiceId
                ARouter.getInstance().build("/IMModule/chatView")
                    .withSerializable("chatInfo", chatInfo)
                    .withInt("productId", productInfo!!.product_id)
                    .withString("shopId", productInfo!!.shop_id.toString())
                    .navigation()
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        }
        // Only the tab showing in the pager handles the filter result. It scrolls to the top,
        // resets the order page and copies the activity's dates and ids so later paging uses the
        // same filter.
        activityVm.historyOrderListLiveData.observe(this, Observer {
            parseState(it, { historyOrderList ->
                if (customType == (activity as NewBuyHistoryOrderActivity).findViewById<ViewPager>(R.id.fdm_viewpager).currentItem) {

                    // Stopping any running fling first keeps it from carrying the view away from
                    // the top.
                    nes.fling(0)
                    nes.smoothScrollTo(0, 0)
                    currentPage = 1
                    startDate = (activity as NewBuyHistoryOrderActivity).getStartDate()
                    endDate = (activity as NewBuyHistoryOrderActivity).getEndDate()
                    otherId = (activity as NewBuyHistoryOrderActivity).otherId
                    shopId=(activity as NewBuyHistoryOrderActivity).shopId
                    if (historyOrderList.isNotEmpty()) {
                        ll_empty.gone()
                        cl_unfold.visible()
                        rv_history.visible()
                        initOrderList(historyOrderList)
                    } else {
                        ll_empty.visible()
                        rv_history.gone()
                        cl_unfold.gone()
                    }
                    smart.finishRefresh(true)
                }
            })

        })
    }
    private val MARGIN = 10
    /**
     * Called for each first product page, at start and on refresh, so the adapter and its click
     * listeners are rebuilt each time.
     */
    fun initRecProductList(productInfoList: List<ProductInfo>) {
        cl_like.visible()
        rv_product.visible()
        rv_product.layoutManager = GridLayoutManager(activity, 2)
        orderProductAdapter = OrderProductAdapter()
        rv_product.adapter = orderProductAdapter
        orderProductAdapter?.setList(productInfoList)

        orderProductAdapter?.setOnItemClickListener { adapter, view, position ->
            val info = orderProductAdapter?.data!![position]
            // When is_show is 0, a tap asks for the shop's customer service id instead of opening
            // the product detail. The id is asked for only when userType isn't "1" and the stored
            // user has is_cert() of 1.
            if (info.is_show == 0) {
                if (userType != "1") {
                    if (userInfo != null) {
                        if (userInfo?.is_cert() == 1) {
                            mViewModel.getStoreCustomerServiceId(info.shop_id.toString())
                        }
                    }
                }
                productInfo = info
            } else {
                ARouter.getInstance().build("/productDetail/productDetail")
                    .withString("productId", info.product_id.toString()).navigation()
            }
        }

        // The store button opens the shop. Ask-price uses the same rules as an is_show 0 tap.
        orderProductAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = orderProductAdapter?.data!![position]

            when (view.id) {
                R.id.irpv_txt_to_store -> {
                    ARouter.getInstance().build("/storeModule/storeMain")
                        .withString("shopId", info.shop_id.toString()).navigation()
                }
                R.id.irpv_txt_ask_price -> {
                    if (userType != "1") {
                        if (userInfo != null) {
                            if (userInfo?.is_cert() == 1) {
                                mViewModel.getStoreCustomerServiceId(info.shop_id.toString())
                            }
                        }
                    }
                    productInfo = info
                }
            }
        }

    }
    /**
     * Each call replaces the adapter and takes totalCount from the count field of the list's first
     * item.
     */
    fun initOrderList(historyOrderList: List<NewHistoryOrderInfo>) {

        if (historyOrderList.size>0){
            totalCount = historyOrderList.get(0).count
        }
        firstPageList=historyOrderList
        orderAdapter = NewOrderAdapter()
        rv_history.adapter = orderAdapter
        // With more than three orders, only the first three are shown and the unfold bar is kept.
        // For example, a 10-item first page shows 3 until cl_unfold is tapped. While folded,
        // load-more pages products.
        if (historyOrderList.size > 3) {
            isFold=true
            cl_unfold.visible()
            val list = historyOrderList.subList(0, 3)
            orderAdapter?.setList(list)
            // Unfolding shows the whole first page. If the server holds more orders, products are
            // hidden and isFold stays false so load-more pages orders. Otherwise isFold goes back
            // to true. Example: totalCount 10 with 10 loaded stays folded.
            cl_unfold.setOnClickListener {
                isFold = false
                orderAdapter?.setList(firstPageList)
                cl_unfold.gone()
              val loadedCount= orderAdapter?.data?.size!!
                if (loadedCount<totalCount){
                    cl_like.gone()
                    rv_product.gone()
                }else{
                    isFold=true
                }
            }
        } else {
            orderAdapter?.setList(historyOrderList)
            cl_unfold.gone()
            // With three or fewer orders no unfold bar is shown, and load-more only pages
            // products.
            isFold=true
        }

        // Orders with stateId 1 or 3 open the pay-detail route; every other state opens the plain
        // detail route.
        orderAdapter?.setOnItemClickListener { adapter, view, position ->
            val saleId = orderAdapter?.getItem(position)?.saleId
            if ((orderAdapter?.getItem(position)?.stateId == 1) || (orderAdapter?.getItem(position)?.stateId == 3)) {
                ARouter.getInstance().build("/bProfile/order/detailpay")
                    .withString("orderId", saleId.toString())
                    .navigation()
            } else {
                ARouter.getInstance().build("/bProfile/order/detail")
                    .withString("orderId", saleId.toString())
                    .navigation()
            }
        }

        orderAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The local shopId shadows the field. A null or 0 id opens nothing.
                R.id.iv_arrow, R.id.tv_shop -> {
                    val shopId = orderAdapter?.getItem(position)?.shopId
                    if (shopId != null && shopId != 0) {
                        ARouter.getInstance().build("/storeModule/storeMain")
                            .withString("shopId", shopId.toString()).navigation()
                    }

                }
                // Routes the same way as a tap on the row.
                R.id.tv_btn -> {
                    val saleId = orderAdapter?.getItem(position)?.saleId
                    if ((orderAdapter?.getItem(position)?.stateId == 1) || (orderAdapter?.getItem(position)?.stateId == 3)) {
                        ARouter.getInstance().build("/bProfile/order/detailpay")
                            .withString("orderId", saleId.toString())
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/bProfile/order/detail")
                            .withString("orderId", saleId.toString())
                            .navigation()
                    }
                }
            }
        }
    }
    /**
     * True means load-more fetches recommended products; false means it fetches orders. It becomes
     * false only through the unfold click while orders remain on the server.
     */
    var isFold=true
    companion object{
        /**
         * Stores the arguments under the keys that initView reads back.
         */
        fun newInstance(type: Int, category: Int,userId: String?,shopId: String?,orderType:Int,otherId: String?): NewBuyHistoryFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("category", category)
            args.putString("shop_id",shopId)
            args.putString("user_id", userId)
            args.putInt("orderType",orderType)
            args.putString("otherId",otherId)
            val fragment = NewBuyHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Runs on the main thread for any String event. Only "order" reloads the first order page with
     * the current filters; products are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(message: String) {
        if ("order" == message) {
            currentPage = 1
           mViewModel.getNewUserOrder(shopId.toString(),customType.toString(),currentPage,startDate,endDate);
        }
    }

    /**
     * Pairs with the register call in initView, which runs each time the view is created, so the
     * fragment is never registered twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Resets both page counters and asks for both lists. Each first-page observer finishes the
     * refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        bottomCurrentPage=1
        mViewModel.getNewUserOrder(shopId.toString(),customType.toString(),currentPage,startDate,endDate)
        mViewModel.getProfileProductList(bottomCurrentPage)
    }

    /**
     * Which list grows follows isFold. The matching page counter is raised before the request, and
     * the failure path lowers it again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isFold){
            bottomCurrentPage++
            mViewModel.getMoreRecProductList(bottomCurrentPage)
        }else{
            currentPage++
            mViewModel.getMoreNewUserOrder(shopId.toString(),customType.toString(),currentPage,startDate,endDate);
        }


    }



}
