/*
 * Shows a paged, swipeable list of followed stores, backed by an activity-scoped
 * BuyerProductOrStoreVM, and lets the user pin, unfollow or bulk-cancel stores. Requests start
 * from pull-to-refresh, load-more, LoadSir retry, lazy load and the swipe-menu handlers. Results
 * come back through LiveData observers registered in createObserver, which replace or append
 * adapter data and switch LoadSir between content and empty pages. currentPage is shared state: it
 * is set to 1 before each first-page request, raised on load-more and lowered again when a page
 * fails. Edit mode lives in the view model; it decides whether a tap toggles a checkbox or opens
 * the store, and it shows the bulk-cancel button.
 */
package com.belromex.bprofile.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.tools.ToastUtils
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.CollectedStoreAdapter
import com.belromex.bprofile.bean.CancelCollectStoreInfo
import com.belromex.bprofile.databinding.FragmentBClollectedStoreListBinding
import com.belromex.bprofile.vm.BuyerProductOrStoreVM
import kotlinx.android.synthetic.main.fragment_b_clollected_store_list.view.*

class BCollectedStoreListFragment :
    BaseFragment<BaseViewModel, FragmentBClollectedStoreListBinding>() {
    // Set in initView, so before that every showCallback call is skipped by the safe call.
    var loadSir: LoadService<Any>? = null
    // Fixed keyword passed to every list request; nothing here changes it.
    val keyword = ""
    // Scoped to the host activity, so its LiveData outlives this fragment's view; observers
    // therefore bind to viewLifecycleOwner.
    private val activityVm: BuyerProductOrStoreVM by activityViewModels()
    var adapter = CollectedStoreAdapter()
    // Number of the page last requested, where 1 is the first page.
    var currentPage = 1

    override fun layoutId(): Int {

        return R.layout.fragment_b_clollected_store_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The lambda is the LoadSir retry action; like pull-to-refresh, it resets currentPage
        // before asking for the first page.
        loadSir = LoadSir.getDefault()
            .register(requireView().fbcsl_srl_content) { currentPage = 1; activityVm.getCollectedStoreList(keyword) }
        initCollectedStoreList()


        // Gathers the shopId of every checked row by index and sends them in one request. With
        // three rows and rows 0 and 2 checked, two entries are sent. The request is sent even when
        // nothing is checked.
        requireView().fbcsl_btn_submit_cancel_collect.setOnClickListener {
        var    cancelCollectStoreList =
                mutableListOf<CancelCollectStoreInfo>();

            repeat(adapter.getData().size,{
         if (adapter.isChecked(it)){
            cancelCollectStoreList.add(CancelCollectStoreInfo(shopId = adapter.getData()[it].shopId))
         }
            })
            activityVm.cancelCollectedStore(cancelCollectStoreList)
        }

    }

    // Fetches the first page; currentPage still holds its initial 1.
    override fun lazyLoadData() {
        super.lazyLoadData()

        activityVm.getCollectedStoreList(keyword)
    }

    /**
     * 已关注的店铺
     */


    private fun initCollectedStoreList() {
        requireView().fbcsl_srl_content.setOnRefreshListener {
            // 下拉刷新
            currentPage = 1;
            activityVm.getCollectedStoreList(keyword)
        }
        requireView().fbcsl_srl_content.setOnLoadMoreListener {
            // 上拉加载下一页
            currentPage += 1
            activityVm.getMoreCollectedStoreList(keyword, currentPage)
        }


        // Both buttons are 68 dp wide and fill the row height; the order of addMenuItem calls
        // fixes the index that bridge.position reports.
        val mSwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
            val width: Int = 68
            var closeItem = SwipeMenuItem(requireContext())
                .setBackgroundColorResource(R.color.colorAccent)
                .setText("置顶")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(requireContext().dp2px(width))
                .setTextColorResource(R.color.colorPrimary)
                .setTextSize(12)
            swipeRightMenu.addMenuItem(closeItem); // 添加一个按钮到右侧。
            var deleteItem = SwipeMenuItem(requireContext())
                .setBackgroundColorResource(R.color.textColorPrimary)
                .setText("取消关注")
                .setTextColorResource(R.color.colorPrimary)
                .setTextSize(12)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(requireContext().dp2px(width))
            swipeRightMenu.addMenuItem(deleteItem);
        }
        requireView().fbcsl_rv_store_list.setSwipeMenuCreator(mSwipeMenuCreator)

        requireView().fbcsl_rv_store_list.setOnItemMenuClickListener { bridge, adapterPosition ->
            bridge.closeMenu()
            // bridge.position is the index of the tapped menu button in the order added: 0 is the
            // pin button, any other index is the unfollow button.
            when (bridge.position) {
                0 -> {
                    activityVm.setStoreToTop(adapter.getData()[adapterPosition].shopId)
                }
                else -> {
                    // Sends state 0 for this shop and removes the row at once, without waiting for
                    // the result; removing the last row switches to the empty page.
                    activityVm.setStoreCollectedState(adapter.getData()[adapterPosition].shopId, 0)
                    adapter.delete(adapterPosition)
                    if (adapter.getData().isEmpty()) {
                        loadSir?.showCallback(EmptyCallback::class.java)
                    }
                }
            }

        }
        // Item divider drawn from the tran_10_divider drawable instead of the default.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.tran_10_divider)!!
        divider.setDrawable(drawable)
        requireView().fbcsl_rv_store_list.addItemDecoration(divider)
        // Edit mode is read at tap time; a null value counts as not editing.
        adapter.setOnItemClickListener { view, position ->
            if (activityVm.isEditModLiveData.value == true) {
                adapter.setCheckedItem(position)
            } else {
                // The store screen receives shopId as a string extra.
                ARouter.getInstance().build("/storeModule/storeMain")
                    .withString("shopId", adapter.getData()[position].shopId.toString())
                    .navigation()
            }
        }
        requireView().fbcsl_rv_store_list.adapter = adapter;
    }


    override fun createObserver() {
        super.createObserver()

        activityVm.collectedStoreInfoListLiveData.observe(viewLifecycleOwner, Observer {
            // A non-empty first page replaces all rows. An empty result shows the empty page but
            // leaves the old rows in the adapter. In both cases the refresh spinner stops as
            // successful.
            parseState(it, {
               if( !it.isEmpty()){
                   adapter.getData().clear()
                   adapter.setData(it.toMutableList())
                   adapter.notifyDataSetChanged()
                   loadSir?.showCallback(SuccessCallback::class.java)
               }else{
                   loadSir?.showCallback(EmptyCallback::class.java)
               }
                requireView().fbcsl_srl_content.finishRefresh(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                requireView().fbcsl_srl_content.finishRefresh(false)
            })
        })
        activityVm.moreCollectedStoreInfoListLiveData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                if (!it.isEmpty()) {
                    // Appends the page. An empty page leaves the list unchanged but still finishes
                    // as success, so currentPage stays advanced.
                    adapter.getData().addAll(it)
                    adapter.notifyDataSetChanged()
                }
                requireView().fbcsl_srl_content.finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // The failed page is asked for again on the next load-more.
                currentPage--
                requireView().fbcsl_srl_content.finishLoadMore(false)
            })
        })
        // After a pin succeeds, the first page is fetched again so the new order shows; failures
        // are not handled here.
        activityVm.storeToTopResultListLiveData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                currentPage = 1;
                activityVm.getCollectedStoreList(keyword)
            })
        })
        // Edit mode switches the adapter's checkboxes and shows the bulk-cancel button only while
        // editing.
        activityVm.isEditModLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setEditMode(it)
            requireView().fbcsl_btn_submit_cancel_collect.visibility =
                if (it) View.VISIBLE else View.GONE
        })
        activityVm.cancelCollectResultLiveData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // After a successful bulk cancel, this leaves edit mode through postValue, which
                // is applied later on the main thread, and reloads the first page.
                activityVm.isEditModLiveData.postValue(false)
                currentPage = 1
                activityVm.getCollectedStoreList(keyword)

            })
        })
    }
}
