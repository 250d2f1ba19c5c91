/*
 * Shows a pull-to-refresh, pageable list of shops filtered by a search keyword, a market id and a
 * store kind id, and opens shop or product pages through ARouter routes. initView wires the views
 * and requests page one, while createObserver feeds the view model's shop, more-shop and kind-list
 * results back into the adapter, the LoadSir states and the refresh layout. Two filter check boxes
 * each drop a popup below the filter bar and close each other. The kind popup's content is built
 * only after the kind list arrives. A change of keyword, market or kind resets currentPage to 1
 * and reloads with all three current filters.
 */
package com.belromex.bfindstore.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.event.Event
import com.belromex.base.ext.parseState
import com.belromex.base.state.ResultState
import com.belromex.bfindstore.R
import com.belromex.bfindstore.adapter.FilterListAdapter
import com.belromex.bfindstore.adapter.DETAIL
import com.belromex.bfindstore.adapter.FindStoreAdapter
import com.belromex.bfindstore.adapter.SIMPLE
import com.belromex.bfindstore.bean.ShopInfo
import com.belromex.bfindstore.bean.StoreLabelInfo
import com.belromex.bfindstore.vm.BFindStoreMainVM
import com.belromex.res.ui.MarketFilterPopWindow
import timber.log.Timber

class BFindStoreFragment : BaseFragment<BFindStoreMainVM, ViewDataBinding>() {
    /**
     * Only results carrying this request code are handled in onActivityResult; other codes are
     * ignored.
     */
    private val REQUEST_SEARCH_STORE = 2000
    private var adapter: FindStoreAdapter? = null
    /**
     * Page of the last load-more request. A refresh sets it to 1, so two load-mores after that ask
     * for pages 2 and 3.
     */
    private var currentPage: Int = 1
    private var loadSir: LoadService<*>? = null
    /**
     * Stays 0 until the callback posted in initView runs after layout.
     */
    private var popupWindowHeight = 0
    /**
     * Both filter ids start at 0 and are sent with every shop list request.
     */
    private var marketId: Int = 0
    private var kindId: Int = 0

    // Filled in by the ARouter syringe from the "keyword" argument
    @JvmField
    var keyword: String? = null

    private var marketBuildingPopWindow: MarketFilterPopWindow? = null
    /**
     * Null until the kind list result arrives, and initStoreKindView does nothing before then.
     */
    private var storeKindList: MutableList<StoreLabelInfo>? = null
    private var storeKindPopWindow: PopupWindow? = null
    private var storeKindAdapter: FilterListAdapter<StoreLabelInfo>? = null
    private var storeKindView: View? = null


    override fun layoutId(): Int = R.layout.fragment_find_store

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the next line, since injection may leave keyword null when the argument
        // is missing, and that line turns null into an empty string.
        ARouter.getInstance().inject(this)
        keyword = keyword ?: ""
        // The filter popups take the height of the list area once it has been laid out
        requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).post {
            popupWindowHeight = requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).height

        }
        // Wraps the refresh layout so that the empty and success layouts can be swapped in. A
        // reload from those layouts starts again at page 1 with the current filters.
        loadSir = LoadSir.getDefault().register(
            requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content),
            Callback.OnReloadListener {
                currentPage = 1
                mViewModel.getShopList(keyword ?: "", marketId, kindId)
            })
        initStoreList()
        mViewModel.getShopList(keyword ?: "", marketId, kindId)
        requireView().findViewById<CheckBox>(R.id.abfsm_rb_marker_select).setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                // isPressed separates a real tap from the isChecked changes made in code, such as
                // those in the dismiss listeners, the other box's handler and onPause. Without
                // this check those changes would reopen or close popups.
                if (buttonView.isPressed) {
                    storeKindPopWindow?.dismiss()
                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).isChecked = false
                    Timber.d("被按了")
                    if (isChecked) {
                        Timber.d("显示")
                        // A new popup is built on each check, so it picks up the current
                        // popupWindowHeight.
                        marketBuildingPopWindow = MarketFilterPopWindow(
                            requireActivity(),
                            height = popupWindowHeight
                        ).apply {
                            setOnFilterChangeListener(object : MarketFilterPopWindow.OnFilterChangeListener {
                                override fun onFilterChange(text: String) {
                                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_marker_select).text = text
                                }

                                // Choosing a market replaces marketId and reloads from page 1
                                // while keeping keyword and kindId.
                                override fun onSubmitSearch(market_id: Int) {
                                    marketId = market_id
                                    currentPage = 1
                                    mViewModel.getShopList(keyword ?: "", marketId, kindId)
                                }

                            })?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                                override fun onDismiss() {
                                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_marker_select).isChecked = false
                                }
                            })
                        }
                        marketBuildingPopWindow?.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.abfsm_fl_filter_content))

                    } else {
                        Timber.d("隐藏")
                        marketBuildingPopWindow?.dismiss()
                    }

                }
            }
        }

        requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (buttonView.isPressed) {
                    // This mirrors the market box: opening one filter closes the other popup and
                    // unchecks its box.
                    marketBuildingPopWindow?.dismiss()
                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_marker_select).isChecked = false
                    if (isChecked) {
                        // The height matches the list area measured after layout.
                        storeKindPopWindow = PopupWindow(storeKindView, ViewGroup.LayoutParams.MATCH_PARENT, popupWindowHeight)
                        storeKindPopWindow?.contentView = storeKindView

                        storeKindPopWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                            override fun onDismiss() {
                                requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).isChecked = false
                            }

                        })
                        storeKindPopWindow?.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.abfsm_fl_filter_content))
                    } else {
                        Timber.d("隐藏")
                        storeKindPopWindow?.dismiss()
                    }
                }
            }
        }

        // Unlike the filter boxes, this handler is not limited to taps, so any change of the box,
        // including one made in code, switches the row layout.
        requireView().findViewById<CheckBox>(R.id.abfsm_rb_select_mode).setOnCheckedChangeListener { _, isChecked ->
            run {
                // Unchecked shows the detailed rows, checked the simple ones
                adapter?.setListMode(if (!isChecked) DETAIL else SIMPLE)
                adapter?.notifyDataSetChanged()
            }
        }
        // The answer comes back through storeKindInfoListLiveData in createObserver, which builds
        // the kind popup content.
        mViewModel.getStoreKindList()
    }

    private fun initStoreList() {
        adapter = FindStoreAdapter().apply {
            setOnFindStoreItemClickListener(object : FindStoreAdapter.OnFindStoreItemClickListener {
                override fun toStore(shopId: Int) {
                    // The shop id is passed as a string extra, for example 42 becomes "42".
                    ARouter.getInstance().build("/storeModule/storeMain")
                        .withString("shopId", "${shopId}").navigation()
                }

                override fun toProduct(productId: Int, shopId: Int) {
                    // Only productId is put into the route, so the product page receives no shop
                    // id.
                    ARouter.getInstance()
                        .build("/productDetail/productDetail")
                        .withString("productId", productId.toString())
                        .navigation()
                }

            })
        }
        requireView().findViewById<RecyclerView>(R.id.abfsm_rv_store_list).adapter = adapter
        // A pull-down resets paging to page 1 and replaces the rows through shopListLiveData.
        requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                mViewModel.getShopList(keyword ?: "", marketId, kindId)
            }

        })
        requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request, and the failure branch of
                // moreShopListLiveData lowers it again.
                currentPage++
                mViewModel.getMoreShopList(currentPage, keyword ?: "", marketId, kindId)
            }

        })
    }

    override fun createObserver() {
        super.createObserver()
        // Closes a popup that is currently showing; its dismiss listener clears its box.
        eventViewModel.dismissSearchFilterLiveData.observe(this, object : Observer<Event.DismissSearchFilterEvent> {
            override fun onChanged(t: Event.DismissSearchFilterEvent) {
                run {
                    if (storeKindPopWindow?.isShowing == true) {
                        storeKindPopWindow?.dismiss()
                    }
                    if (marketBuildingPopWindow?.isShowing == true) {
                        marketBuildingPopWindow?.dismiss()
                    }
                }
            }
        })
        // Results for page 1 arrive here from initial load, refresh, reload, filter changes and a
        // new keyword.
        mViewModel.shopListLiveData.observe(this, object : Observer<ResultState<MutableList<ShopInfo>>> {
            override fun onChanged(result: ResultState<MutableList<ShopInfo>>) {
                parseState(result, {
                    if (!it.isNullOrEmpty()) {
                        // Clearing before setData makes a refresh replace the rows instead of
                        // adding to them.
                        adapter?.getData()?.clear()
                        adapter?.setData(it)
                        adapter?.notifyDataSetChanged()
                        loadSir?.showCallback(SuccessCallback::class.java)
                    } else {
                        // In the empty case the adapter is left as it was, and the empty layout is
                        // shown over the list area.
                        loadSir?.showCallback(EmptyCallback::class.java)
                    }
                    // The refresh indicator is stopped whether the page had rows or not.
                    requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).finishRefresh(true)

                }, {
                    ToastUtils.s(requireContext(), it.errorMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).finishRefresh(false)
                })
            }
        })
        mViewModel.moreShopListLiveData.observe(this, object : Observer<ResultState<MutableList<ShopInfo>>> {
            override fun onChanged(result: ResultState<MutableList<ShopInfo>>) {
                parseState(result, {
                    if (!it.isNullOrEmpty()) {
                        // Later pages are appended after the rows already shown. An empty page
                        // adds nothing but still ends the load-more as a success.
                        adapter?.getData()?.addAll(it)
                        adapter?.notifyDataSetChanged()
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).finishLoadMore(true)
                }, {
                    ToastUtils.s(requireContext(), it.errorMsg)
                    // the failed page is asked for again on the next load-more
                    currentPage--
                    requireView().findViewById<SmartRefreshLayout>(R.id.abfsm_srl_content).finishLoadMore(false)
                })
            }
        })
        mViewModel.storeKindInfoListLiveData.observe(this, object : Observer<ResultState<MutableList<StoreLabelInfo>>> {
            override fun onChanged(result: ResultState<MutableList<StoreLabelInfo>>) {
                parseState(result, {
                    // A first entry with labelId 0 is put in front. Picking it sets kindId back to
                    // 0, the value it starts with.
                    it.add(0, StoreLabelInfo(0, "", "全部类别"))
                    storeKindList = it
                    initStoreKindView()
                })
            }

        })
    }

    /**
     * The popup content is rebuilt each time a kind list result arrives. The popup itself is only
     * created when the kind box is checked.
     */
    fun initStoreKindView() {
        storeKindList?.let {
            storeKindView = LayoutInflater.from(requireContext()).inflate(R.layout.item_store_kind_view, null, false).apply {
                // A tap on place_view closes the popup, and its dismiss listener then unchecks the
                // kind box.
                findViewById<View>(R.id.place_view)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        storeKindPopWindow?.dismiss()
                    }

                })
            }
            storeKindAdapter = FilterListAdapter<StoreLabelInfo>().apply {
                setList(it)

            }
            storeKindAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The id is read from the adapter's list at the tapped position, and a null
                    // label id falls back to 0.
                    kindId = storeKindAdapter?.getData()?.get(position)?.labelId ?: 0
                    currentPage = 1
                    mViewModel.getShopList(keyword ?: "", marketId, kindId)
                    storeKindPopWindow?.dismiss()
                    // The box is unchecked in code here, so its change handler does nothing
                    // because the box was not pressed.
                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).isChecked = false
                    requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).text =
                        storeKindAdapter?.getData()?.get(position)?.labelName

                }

            })
            storeKindView?.findViewById<RecyclerView>(R.id.iskv_rv_store_kind_list)?.adapter = storeKindAdapter
        }
    }

    /**
     * Leaving the screen closes both popups and clears both boxes, and these changes do not reopen
     * anything because they are not presses.
     */
    override fun onPause() {
        super.onPause()
        marketBuildingPopWindow?.dismiss()
        storeKindPopWindow?.dismiss()
        requireView().findViewById<CheckBox>(R.id.abfsm_rb_kind_select).isChecked = false
        requireView().findViewById<CheckBox>(R.id.abfsm_rb_marker_select).isChecked = false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_SEARCH_STORE) {
            data?.let {
                // A missing extra becomes an empty keyword, and the list reloads from page 1 with
                // the current market and kind filters.
                keyword = it.getStringExtra("keyword") ?: ""
                currentPage = 1
                mViewModel.getShopList(keyword ?: "", marketId, kindId)
            }
        }
    }


}
