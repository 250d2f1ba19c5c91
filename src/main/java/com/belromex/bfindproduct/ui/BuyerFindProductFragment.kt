/*
 * Shows product search results in a linear list or a two-column staggered grid, with
 * pull-to-refresh and load-more paging. One SearchBean collects the query from the route
 * arguments, the keyword injected by ARouter, two dropdown popups, the drawer filter result and a
 * search-screen result. After each change currentPage goes back to 1 and the activity-scoped
 * FindProductVm is asked for a fresh first page. Results arrive through LiveData observed in
 * createObserver and are written into both adapters at once, so switching layouts needs no
 * refetch. Item clicks open the product detail route or, through mViewModel, fetch a
 * customer-service id and open a chat.
 */
package com.belromex.bfindproduct.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.adapter.FindProductGridAdapter
import com.belromex.bfindproduct.adapter.FindProductListAdapter
import com.belromex.bfindproduct.bean.SearchBean
import com.belromex.bfindproduct.bean.StoreLabelInfo
import com.belromex.bfindproduct.databinding.FragmentBuyerFindProductBinding
import com.belromex.bfindproduct.vm.FindProductVm
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.adapter.PopUpFilterListAdapter
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.ui.MarketFilterPopWindow
import kotlinx.android.synthetic.main.fragment_buyer_find_product.*
import timber.log.Timber

class BuyerFindProductFragment : BaseFragment<FindProductVm, FragmentBuyerFindProductBinding>() {

    @JvmField
    var keyWord: String = ""

    /**
     * Both adapters stay alive and get the same data, but only one is attached to the RecyclerView
     * at a time.
     */
    private var listAdapter: FindProductListAdapter? = null
    private var gridAdapter: FindProductGridAdapter? = null
    /**
     * Wraps the refresh layout; its reload callback restarts the search from page 1.
     */
    private var loadSir: LoadService<Any>? = null
    /**
     * Each layout switch removes both decorations before adding its own, so they never stack.
     */
    private var listDivider: DividerItemDecoration? = null
    private var gridDivider: SpacesItemDecoration? = null
    /**
     * One-based page counter. Every new search resets it to 1, and load-more raises it before the
     * request and lowers it again if that request fails.
     */
    private var currentPage = 1
    /**
     * A new market popup is created each time its button is checked.
     */
    private var marketBuildingPopWindow: MarketFilterPopWindow? = null
    private var storeKindPopWindow: PopupWindow? = null
    /**
     * Built by initStoreKindView when the store-kind list arrives and reused by every store-kind
     * popup.
     */
    private var storeKindView: View? = null
    private var storeKindAdapter: PopUpFilterListAdapter<StoreLabelInfo>? = null
    private var storeKindList: MutableList<StoreLabelInfo>? = null
    /**
     * Changed in place by every filter source, so each search carries the filters set earlier.
     */
    private val searchBean = SearchBean()
    /**
     * Scoped to the host activity, so its LiveData and state are shared with anything else in that
     * activity using FindProductVm.
     */
    private val activityVm: FindProductVm by activityViewModels()
    /**
     * Stays 0 until the posted measurement runs after the first layout.
     */
    private var popupWindowHeight: Int = 0

    override fun layoutId(): Int = R.layout.fragment_buyer_find_product

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before keyWord is copied into searchBean below.
        ARouter.getInstance().inject(this)
        // Deferred until the refresh layout has been measured; its height is used as the height of
        // both dropdown popups.
        abfpm_srl_content.post {
            popupWindowHeight = abfpm_srl_content.height
        }
        searchBean.keyword = keyWord
        // Overwrites the class, material, style and kind filters from the fragment arguments.
        buildSearchBean()
        loadSir = LoadSir.getDefault().register(abfpm_srl_content) {
            currentPage = 1
            activityVm.searchProductList(searchBean)
        }
        initProductList()
        // Initial first-page search with the injected keyword and argument filters.
        activityVm.searchProductList(searchBean)

        // This listener also fires on programmatic changes, such as dismiss listeners, the other
        // button or onPause unchecking it. Only a real tap passes the isPressed check; other
        // changes return early without touching the popups.
        abfpm_rb_marker_select.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // A tap closes the other dropdown and unchecks its button, so at most one dropdown
                // is open.
                storeKindPopWindow?.dismiss()
                abfpm_rb_kind_select.isChecked = false
            } else {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                marketBuildingPopWindow = MarketFilterPopWindow(
                    requireActivity(),
                    height = popupWindowHeight
                )
                marketBuildingPopWindow?.setOnFilterChangeListener(object :
                    MarketFilterPopWindow.OnFilterChangeListener {
                    override fun onFilterChange(text: String) {
                        abfpm_rb_marker_select.text = text
                    }

                    // Keeps the chosen market id in searchBean and restarts paging from page 1.
                    override fun onSubmitSearch(market_id:Int) {
                        searchBean.market_id= market_id
                        currentPage = 1
                        activityVm.searchProductList(searchBean)
                    }

                })?.setOnDismissListener {
                    // This programmatic uncheck reaches the change listener, which returns early
                    // because the button is not pressed.
                    abfpm_rb_marker_select.isChecked = false
                }
                marketBuildingPopWindow?.showAsDropDown(abfpm_fl_filter_content)
            } else {
                marketBuildingPopWindow?.dismiss()
            }
        }
        // The drawer opens only when neither dropdown popup is showing.
        abfpm_tv_filter.setOnClickListener {
            if (marketBuildingPopWindow?.isShowing == true) {
                return@setOnClickListener
            }
            if (storeKindPopWindow?.isShowing == true) {
                return@setOnClickListener
            }
            abfpm_dl_content.openDrawer(GravityCompat.END)
        }
        abfpm_rb_kind_select.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                marketBuildingPopWindow?.dismiss()
                abfpm_rb_marker_select.isChecked = false
            } else {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                // The popup shows the shared storeKindView, matches the parent width and uses the
                // measured content height.
                storeKindPopWindow = PopupWindow(
                    storeKindView,
                    ViewGroup.LayoutParams.MATCH_PARENT,// 宽度
                    popupWindowHeight // 高度
                )
                storeKindPopWindow?.contentView = storeKindView

                storeKindPopWindow?.setOnDismissListener {
                    abfpm_rb_kind_select.isChecked = false
                }
                storeKindPopWindow?.showAsDropDown(abfpm_fl_filter_content)
            } else {
                Timber.d("隐藏")
                storeKindPopWindow?.dismiss()
            }
        }
        // Unlike the dropdown buttons, this applies on any change, so the check state alone picks
        // the layout.
        abfpm_rb_select_mode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                changeToGridStyle()
            } else {
                changeToListStyle()
            }
        }
        // The reply is handled by the storeKindInfoListLiveData observer, which builds the
        // store-kind popup content.
        activityVm.getStoreKindList()
    }

    /**
     * Missing keys or null arguments give "" for the string filters and 0 for kind_id.
     */
    private fun buildSearchBean() {
        val bundle = arguments
        searchBean.class_id = bundle?.getString("classId") ?: ""
        searchBean.material_ids = bundle?.getString("materialId") ?: ""
        searchBean.style_ids = bundle?.getString("styleId") ?: ""
        searchBean.kind_id = bundle?.getInt("kindId", 0) ?: 0
    }

    /**
     * Both decorations are removed first, so repeated toggles leave exactly one. The !! calls need
     * initProductList to have run.
     */
    private fun changeToGridStyle() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        abfpm_rv_product_list.removeItemDecoration(gridDivider!!)
        abfpm_rv_product_list.removeItemDecoration(listDivider!!)
        abfpm_rv_product_list.addItemDecoration(gridDivider!!)
        abfpm_rv_product_list.layoutManager = layoutManager
        abfpm_rv_product_list.adapter = gridAdapter
    }

    private fun changeToListStyle() {
        val layoutManager = LinearLayoutManager(requireContext())
        abfpm_rv_product_list.removeItemDecoration(gridDivider!!)
        abfpm_rv_product_list.removeItemDecoration(listDivider!!)
        abfpm_rv_product_list.addItemDecoration(listDivider!!)
        abfpm_rv_product_list.layoutManager = layoutManager
        abfpm_rv_product_list.adapter = listAdapter
    }

    override fun createObserver() {
        super.createObserver()
        activityVm.productInfoListLiveData.observe(this) {
            parseState(it, { productInfoList ->
                if (productInfoList.isNotEmpty()) {
                    gridAdapter?.setNewInstance(productInfoList.toMutableList())
                    listAdapter?.setNewInstance(productInfoList.toMutableList())
                    loadSir?.showCallback(SuccessCallback::class.java)
                } else {
                    loadSir?.showCallback(EmptyCallback::class.java)
                }
                // The refresh header is finished in the success branch as well as the error
                // branch, so it never stays spinning.
                abfpm_srl_content.finishRefresh(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                abfpm_srl_content.finishRefresh(false)
            })
        }
        // Appends the next page to both adapters. An empty page still finishes load-more
        // successfully.
        activityVm.moreProductInfoListLiveData.observe(this) {
            parseState(it, { productInfoList ->
                if (productInfoList.isNotEmpty()) {
                    gridAdapter?.addData(productInfoList)
                    listAdapter?.addData(productInfoList)

                }
                abfpm_srl_content.finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // the failed page is asked for again on the next load-more
                currentPage--
                abfpm_srl_content.finishLoadMore(false)
            })
        }
        activityVm.storeKindInfoListLiveData.observe(this) {
            parseState(it, { storeLabelInfoList ->
                storeKindList = storeLabelInfoList.toMutableList()
                // A fixed entry is put at index 0, so popup positions run one ahead of the server
                // list, e.g. server items [A, B] show as [fixed entry, A, B].
                storeKindList!!.add(0, StoreLabelInfo(0, "", "全部类别"))
                initStoreKindView()
            })
        }
        // Closes the drawer, copies six filter fields and restarts from page 1; keyword, market_id
        // and kind_id keep their current values.
        activityVm.filterResultLiveData.observe(this) { filterResult ->
            abfpm_dl_content.closeDrawers()
            searchBean.new_id = filterResult.new_id
            searchBean.class_id = filterResult.class_id
            searchBean.material_ids = filterResult.material_ids
            searchBean.color_ids = filterResult.color_ids
            searchBean.size_ids = filterResult.size_ids
            searchBean.style_ids = filterResult.style_ids
            currentPage = 1
            activityVm.searchProductList(searchBean)
        }

        // Answers getStoreCustomerServiceId from the item click. It opens the chat route with the
        // returned id and the clicked product's id and shop id.
        mViewModel.storeCustomerServiceIdLiveData.observe(this) {
            // This indexes listAdapter with the position sent by onItemClickListener; both
            // adapters hold the same data.
            parseState(it, { customerServiceId ->
                val chatInfo = ChatInfo()
                chatInfo.id = customerServiceId
                ARouter.getInstance().build("/IMModule/chatView")
                    .withSerializable("chatInfo", chatInfo)
                    .withInt(
                        "productId",
                        listAdapter!!.data[mViewModel.selectedPosition].productId
                    )
                    .withString(
                        "shopId",
                        listAdapter!!.data[mViewModel.selectedPosition].shopId.toString()
                    ).navigation()
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        }
    }

    /**
     * Does nothing while storeKindList is null. Otherwise it rebuilds the view and adapter each
     * time the list arrives.
     */
    private fun initStoreKindView() {
        storeKindList?.let {
            storeKindView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_store_kind_view, null, false)
            // Tapping the place_view area closes the popup.
            storeKindView?.findViewById<View>(R.id.place_view)?.setOnClickListener {
                storeKindPopWindow?.dismiss()
            }
            storeKindAdapter = PopUpFilterListAdapter<StoreLabelInfo>().apply { setList(it) }
                .also { adapter ->
                    adapter.setOnItemClickListener { _, position ->
                        searchBean.kind_id = adapter.data[position].labelId
                        // Picking a kind sets kind_id, restarts the search, closes the popup and
                        // shows the picked label on the button.
                        currentPage = 1
                        activityVm.searchProductList(searchBean)
                        storeKindPopWindow?.dismiss()
                        abfpm_rb_kind_select.isChecked = false
                        abfpm_rb_kind_select.text = adapter.data[position].labelName
                    }
                }
            storeKindView?.findViewById<RecyclerView>(R.id.iskv_rv_store_kind_list)?.adapter =
                storeKindAdapter
        }

    }

    /**
     * Dismisses both popups when the fragment pauses. The programmatic unchecks are ignored by the
     * change listeners because the buttons are not pressed.
     */
    override fun onPause() {
        super.onPause()
        marketBuildingPopWindow?.dismiss()
        storeKindPopWindow?.dismiss()
        abfpm_rb_kind_select.isChecked = false
        abfpm_rb_marker_select.isChecked = false
    }

    // Non-VIP products open their detail page; otherwise non-"1" users are routed to the shop's customer service
    private val onItemClickListener = OnItemClickListener { _, _, position ->
        val productInfo = listAdapter?.data?.get(position)
        // Products with isVip equal to 0 open the detail route with the product id as a string.
        if (productInfo != null && productInfo.isVip == 0) {
            ARouter.getInstance().build("/productDetail/productDetail")
                .withString("productId", listAdapter?.data?.get(position)?.productId.toString())
                .navigation()
            return@OnItemClickListener
        }
        // When the stored userType equals "1", the click does nothing further. The position is
        // kept by the view model so the chat observer can look the product up again.
        if (MmkvHelper.getInstance().getObject("userType", String::class.java) != "1") {
            mViewModel.getStoreCustomerServiceId(listAdapter!!.data[position].shopId.toString(),position)
        }
    }

    /**
     * Both adapters share one click listener, and list style is set as the starting layout. The
     * grid gets 5dp spacing across its 2 columns.
     */
    private fun initProductList() {
        gridAdapter = FindProductGridAdapter()
        gridAdapter?.setOnItemClickListener(onItemClickListener)
        listAdapter = FindProductListAdapter()
        listAdapter?.setOnItemClickListener(onItemClickListener)
        val space = requireContext().dp2px(5)
        gridDivider = SpacesItemDecoration(space, 2)
        listDivider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        listDivider?.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.tran_10_divider)!!
        )
        changeToListStyle()
        // Pull-to-refresh replaces the list with page 1 of the current searchBean.
        abfpm_srl_content.setOnRefreshListener {
            currentPage = 1
            activityVm.searchProductList(searchBean)
        }
        // The counter rises before the request, e.g. 1 to 2. A failed load sets it back to 1, so
        // the next load-more asks for page 2 again.
        abfpm_srl_content.setOnLoadMoreListener {
            currentPage++
            activityVm.getMoreSearchProductList(currentPage, searchBean)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_SEARCH_PRODUCT applies. A missing keyword extra clears the
        // keyword, and all other filters stay as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH_PRODUCT) {
            data?.let {
                searchBean.keyword = it.getStringExtra("keyword") ?: ""
                currentPage = 1
                activityVm.searchProductList(searchBean)
            }
        }
    }
}
