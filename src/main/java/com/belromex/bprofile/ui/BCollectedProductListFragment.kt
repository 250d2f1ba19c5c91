/*
 * Shows a buyer's collected products in a three-column grid, with pull-to-refresh, paging, an edit
 * mode for removing products from the collection, and three ways to narrow the list: a market
 * pop-up, a product-state pop-up and a side drawer of grouped filter options. Every filter writes
 * its own field of one shared CollectedSearchBean and asks the activity-scoped
 * BuyerProductOrStoreVM to reload page one. Results return through the LiveData observers
 * registered in createObserver, which fill the adapters and end the refresh or load-more
 * animation. currentPage is reset to 1 on each reload, raised before each load-more request and
 * lowered again if that request fails.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.CollectedProductAdapter
import com.belromex.bprofile.adapter.FilterSectionAdapter
import com.belromex.bprofile.bean.CancelCollectProductInfo
import com.belromex.bprofile.bean.CollectedSearchBean
import com.belromex.bprofile.bean.FilterInfo
import com.belromex.bprofile.bean.ProductStateBean
import com.belromex.bprofile.bean.SectionBean
import com.belromex.bprofile.databinding.FragmentBCollectedProductListBinding
import com.belromex.bprofile.vm.BuyerProductOrStoreVM
import com.belromex.res.adapter.PopUpFilterListAdapter
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.ui.MarketFilterPopWindow

import timber.log.Timber

/**
 * All data requests go through activityVm rather than the fragment's own BaseViewModel type
 * parameter.
 */
class BCollectedProductListFragment :
    BaseFragment<BaseViewModel, FragmentBCollectedProductListBinding>() {
    /**
     * lateinit, so any listener or lazyLoadData that reads it before initView assigns it would
     * throw; because each filter sets only its own field, the filters combine.
     */
    private lateinit var collectedSearchBean: CollectedSearchBean
    /**
     * Wraps the refresh layout so the empty and success views can be swapped in.
     */
    private var loadSir: LoadService<Any>? = null
    var marketBuildingPopWindow: MarketFilterPopWindow? = null
    /**
     * Shared height of both pop-ups; it stays 0 until the first layout pass has measured the
     * views.
     */
    var popupWindowHeight = 0;
    /**
     * Fixed choices for the product-state pop-up, used only to build productStateView.
     */
    private var productStateList: List<ProductStateBean>? = null
    var productStatePopWindow: PopupWindow? = null
    private var productStateView: View? = null
    /**
     * In edit mode a tap toggles a row's check; otherwise it opens the product detail page.
     */
    val adapter = CollectedProductAdapter(R.layout.item_product_pic_view, mutableListOf())
    /**
     * Number of the last page requested, where 1 is the first page.
     */
    private var currentPage = 1
    val activityVm: BuyerProductOrStoreVM by activityViewModels()
    private var productStateAdapter: PopUpFilterListAdapter<ProductStateBean>? = null
    /**
     * Holds the flat list of section headers and options built by getEntry.
     */
    val filterAdapter =
        FilterSectionAdapter(R.layout.item_filter_view, R.layout.item_filter_section_head_view, mutableListOf())

    override fun layoutId(): Int = R.layout.fragment_b_collected_product_list


    override fun initView(savedInstanceState: Bundle?) {
        // A retry from the LoadSir callback view resets paging and reloads with the current
        // filters.
        loadSir = LoadSir.getDefault()
            .register(requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content)) {
                currentPage = 1
                activityVm.getCollectedProductList(collectedSearchBean)
            }
        // State 0 matches the first entry of productStateList, whose id is 0.
        this.collectedSearchBean = CollectedSearchBean(0, 0, mutableListOf(), "")
        initProductList()
        // Runs after every layout pass so the pop-ups fill the space below the title bar; for
        // example, a 1920 px root with a 160 px title gives 1760 px.
        this.view?.viewTreeObserver?.addOnGlobalLayoutListener {
            this.popupWindowHeight =
                requireView().height - requireView().findViewById<FrameLayout>(R.id.fbppl_fl_title_content).height
            Timber.d("popupWindowHeight:${this.popupWindowHeight}")
            Timber.d("requireView().height:${requireView().height}")
            Timber.d(
                "fbppl_fl_title_content.height:${requireView().findViewById<FrameLayout>(R.id.fbppl_fl_title_content).height}"
            )
        }
        // Opening the drawer closes both pop-ups and unchecks both tabs, so only one filter panel
        // shows at a time.
        requireView().findViewById<LinearLayout>(R.id.fbppl_ll_filter_content).apply {
            setOnClickListener {
                requireView().findViewById<DrawerLayout>(R.id.fbppl_dl_content)
                    .openDrawer(
                        GravityCompat.END
                    )
                productStatePopWindow?.dismiss()
                marketBuildingPopWindow?.dismiss()
                requireView().findViewById<CheckBox>(R.id.fbppl_rb_market).isChecked = false
                requireView().findViewById<CheckBox>(R.id.fbppl_rb_product_state).isChecked = false
            }
        }
        requireView().findViewById<Button>(R.id.fbppl_btn_submit_cancel_collect)
            .setOnClickListener {
                // Gathers the productId of each checked row by position; if no row is checked, an
                // empty list is still sent.
                val list = mutableListOf<CancelCollectProductInfo>()
                adapter.data.indices.forEach {
                    if (adapter.isChecked(it)) {
                        list.add(CancelCollectProductInfo(adapter.getItem(it).productId))
                    }
                }
                // The outcome arrives through cancelCollectResultLiveData, whose observer leaves
                // edit mode and reloads page one.
                activityVm.cancelCollectedProduct(list)
            }
        initPopWidow()
        initFilterList()
    }

    private fun initFilterList() {
        // Header rows ignore taps; only option rows toggle.
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (!filterAdapter.getItem(position).isHeader) filterAdapter.setCheckItem(position)
        }
        requireView().findViewById<RecyclerView>(R.id.fbppl_rv_filter_list).apply {
            val spacesItemDecoration =
                SpacesItemDecoration(requireContext().dp2px(5), 3)

            addItemDecoration(spacesItemDecoration)
            adapter = filterAdapter
        }
        requireView().findViewById<Button>(R.id.fbppl_btn_reset_filter).setOnClickListener {
            filterAdapter.resetFilter()
        }
        requireView().findViewById<Button>(R.id.fbppl_btn_search_by_filter).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.fbppl_dl_content)
                .closeDrawer(
                    GravityCompat.END
                )
            // Replaces only the drawer filter list with the options now checked; the market and
            // state choices are kept.
            collectedSearchBean.filter = filterAdapter.getCheckItemList()
            Timber.d(collectedSearchBean.filter.toString())
            currentPage = 1
            activityVm.getCollectedProductList(collectedSearchBean)
        }
    }

    private fun initPopWidow() {
        // The market and state tabs exclude each other: checking one dismisses the other's pop-up
        // and unchecks its tab.
        requireView().findViewById<CheckBox>(R.id.fbppl_rb_market)
            .setOnCheckedChangeListener { it, isChecked ->
                // Only react to user taps, not to programmatic state changes
                if (it.isPressed) {
                    productStatePopWindow?.dismiss()
                    requireView().findViewById<CheckBox>(R.id.fbppl_rb_product_state).isChecked =
                        false
                    if (isChecked) {
                        LayoutInflater.from(requireContext()).inflate(
                            R.layout.item_market_build_view,
                            null
                        )
                        // A new pop-up is built each time the tab is checked, so it picks up the
                        // latest popupWindowHeight.
                        marketBuildingPopWindow = MarketFilterPopWindow(
                            requireActivity(),
                            height = popupWindowHeight
                        )
                        marketBuildingPopWindow?.setOnFilterChangeListener(object :
                            MarketFilterPopWindow.OnFilterChangeListener {
                            // The tab's label mirrors the text of the pop-up's current choice.
                            override fun onFilterChange(text: String) {
                                requireView().findViewById<CheckBox>(R.id.fbppl_rb_market)
                                    .apply {
                                        this.text = text
                                    }
                            }

                            // Stores the chosen market while keeping the other filters, then
                            // reloads from page one.
                            override fun onSubmitSearch(market_id: Int) {
                                collectedSearchBean.market_id = market_id
                                currentPage = 1
                                activityVm.getCollectedProductList(collectedSearchBean)
                            }
                        })
                            ?.setOnDismissListener {
                                // Any dismissal, including the one in onPause, unchecks the tab;
                                // that change is not a press, so the listener above ignores it.
                                requireView().findViewById<CheckBox>(R.id.fbppl_rb_market)
                                    .isChecked = false
                            }
                        marketBuildingPopWindow?.showAsDropDown(
                            requireView().findViewById<FrameLayout>(
                                R.id.fbppl_fl_title_content
                            ), 0, 0
                        )
                    } else {
                        marketBuildingPopWindow?.dismiss()
                    }
                }
            }
        requireView().findViewById<CheckBox>(R.id.fbppl_rb_product_state)
            .setOnCheckedChangeListener { it, isChecked ->
                if (it.isPressed) {
                    marketBuildingPopWindow?.apply {
                        dismiss()
                    }
                    requireView().findViewById<CheckBox>(R.id.fbppl_rb_market).isChecked = false
                    if (isChecked) {

                        // The content view was inflated once in initProductStateView and is
                        // reused, while a fresh window wraps it on each opening.
                        productStatePopWindow =
                            PopupWindow(
                                productStateView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                popupWindowHeight
                            )
                        productStatePopWindow?.setContentView(productStateView)
                        productStatePopWindow?.showAsDropDown(
                            requireView().findViewById<FrameLayout>(
                                R.id.fbppl_fl_title_content
                            ),
                            0,
                            0
                        )
                    } else {
                        Timber.d("隐藏")
                        productStatePopWindow?.dismiss()
                    }
                }
            }

        // Ids 0 to 2, each with the label shown in the pop-up.
        productStateList = mutableListOf(
            ProductStateBean(0, "全部"),
            ProductStateBean(1, "有货"),
            ProductStateBean(2, "下架"),
        )
        // Must come after productStateList is assigned, because initProductStateView returns early
        // while the list is null.
        initProductStateView()
    }


    private fun initProductList() {
        // A null edit-mode value counts as not editing.
        adapter.setOnItemClickListener { _, _, position ->
            if (activityVm.isEditModLiveData.value == true) {
                adapter.setCheckedItem(position)
            } else {
                // The product id travels as a string extra.
                ARouter.getInstance().build("/productDetail/productDetail").apply {
                    withString("productId", "${adapter.data[position].productId}")
                }.navigation()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fbppl_rv_product_list).apply {
            // Three columns, matching the span count of 3 given to the spacing decoration.
            layoutManager = GridLayoutManager(requireContext(), 3)
            val spacesItemDecoration =
                SpacesItemDecoration(requireContext().dp2px(5), 3)
            addItemDecoration(spacesItemDecoration)
            adapter = this@BCollectedProductListFragment.adapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content).apply {
            setOnRefreshListener {
                currentPage = 1
                activityVm.getCollectedProductList(collectedSearchBean)
            }
            // The page is raised before the request, and the failure branch of the load-more
            // observer lowers it again.
            setOnLoadMoreListener {
                currentPage++
                activityVm.getMoreCollectedProductList(currentPage, collectedSearchBean)
            }
        }
    }


    /**
     * Pop-ups do not outlive the paused screen; their dismiss listener clears the market tab.
     */
    override fun onPause() {
        super.onPause()
        productStatePopWindow?.dismiss()
        marketBuildingPopWindow?.dismiss()
    }

    /**
     * The first load fetches page one with the current search and the option groups for the
     * drawer.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        activityVm.getCollectedProductList(collectedSearchBean)
        activityVm.getCollectedProductFilter()
    }

    override fun createObserver() {
        super.createObserver()
        // For a first-page result, a non-empty list replaces the adapter contents and shows the
        // grid, while an empty one shows the empty view; on error a toast appears and the refresh
        // ends as failed.
        activityVm.collectionProductListLiveData.observe(viewLifecycleOwner) {
            parseState(it, {
                if (it.isNotEmpty()) {
                    adapter.setList(it)
                    loadSir?.showCallback(SuccessCallback::class.java)
                } else {
                    loadSir?.showCallback(EmptyCallback::class.java)

                }
                requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content)
                    .finishRefresh(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content)
                    .finishRefresh(false)
            })

        }
        // Appends each non-empty page; an empty page only ends the load-more animation.
        activityVm.moreCollectionProductListLiveData.observe(viewLifecycleOwner) {
            parseState(it, {
                if (it.isNotEmpty()) {
                    adapter.addData(it)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content)
                    .finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // The failed page is asked for again on the next load-more.
                currentPage--
                requireView().findViewById<SmartRefreshLayout>(R.id.fbppl_srl_content)
                    .finishLoadMore(false)
            })
        }
        // Only success is handled; the drawer then gets headers and options flattened by getEntry.
        activityVm.filterInfoListLiveData
            .observe(viewLifecycleOwner) {
                parseState(it, {
                    filterAdapter.setList(getEntry(it))
                })
            }
        // Toggles the check boxes in the grid and shows the cancel-collection button only while
        // editing.
        activityVm.isEditModLiveData.observe(viewLifecycleOwner) {
            adapter.setEditMode(it)
            requireView().findViewById<Button>(R.id.fbppl_btn_submit_cancel_collect)
                .visibility = if (it) View.VISIBLE else View.GONE
        }
        // After a successful removal, edit mode is switched off with postValue, which lets the
        // observer above run on a later main-thread pass, and page one is reloaded.
        activityVm.cancelCollectResultLiveData.observe(viewLifecycleOwner) {
            parseState(it, {
                activityVm.isEditModLiveData.postValue(false)
                currentPage = 1
                activityVm.getCollectedProductList(collectedSearchBean)
            })
        }
    }

    /**
     * Flattens the groups: each FilterInfo becomes a header row followed by one row per item
     * carrying its propertyId, so groups with 2 and 3 items give 7 rows.
     */
    fun getEntry(sourceList: List<FilterInfo>):MutableList<SectionBean>{
        val list=mutableListOf<SectionBean>()
        for (filter in sourceList){
            list.add(SectionBean(true, sectionInfo = filter))
            for(item in filter.itemList){
                list.add(SectionBean(false, filter.propertyId, item))
            }
        }
        return list
    }

    /**
     * Builds the state pop-up content once; the tab listener reuses it.
     */
    private fun initProductStateView() {
        if (productStateList == null) {
            return
        }
        productStateView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_product_state_view, null, false)

        productStateAdapter = PopUpFilterListAdapter()
        productStateAdapter?.setList(productStateList)
        productStateAdapter?.setOnItemClickListener { _, position ->
            collectedSearchBean.state_id = productStateAdapter?.data?.get(position)?.id ?: 0
            currentPage = 1
            activityVm.getCollectedProductList(collectedSearchBean)
            productStatePopWindow?.dismiss()
            // This uncheck is programmatic, so the tab listener's isPressed guard skips it; the
            // tab label then shows the chosen state's name.
            requireView().findViewById<CheckBox>(R.id.fbppl_rb_product_state)
                .isChecked = false
            requireView().findViewById<CheckBox>(R.id.fbppl_rb_product_state)
                .apply {
                    text = productStateAdapter?.data?.get(position)?.stateName

                }
        }
        productStateView?.findViewById<RecyclerView>(R.id.iskv_rv_store_kind_list)?.adapter =
            productStateAdapter
    }


}
