/*
 * Runs the VIP store screen. It sets up the status bar, a LoadSir wrapper around the refresh
 * layout and the list adapter, then asks the view model for page 1. Refresh, retry and load-more
 * all call the view model, which reports through two LiveData streams: the first replaces the list
 * and switches between the content and empty views, and the second appends a page. currentPage is
 * shared by the listeners and the load-more failure handler.
 */
package com.belromex.bvipstore.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.bvipstore.R
import com.belromex.bvipstore.adapter.VipStoreAdapter
import com.belromex.bvipstore.databinding.ActivityBVipStoreBinding
import com.belromex.bvipstore.vm.BVipStoreVM

class BVipStoreActivity : BaseActivity<BVipStoreVM, ActivityBVipStoreBinding>() {

    var adapter: VipStoreAdapter? = null

    /**
     * Pages start at 1. Refresh and retry reset the page to 1, and load-more raises it before each
     * request and steps it back when the request fails.
     */
    private var currentPage: Int = 1

    override fun layoutId(): Int {
        return R.layout.activity_b_vip_store
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
        }.init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // LoadSir wraps the refresh layout so that empty and error views can take its place;
        // tapping the retry view resets paging and reloads the first page.
        loadSir =
            LoadSir.getDefault().register(findViewById<SmartRefreshLayout>(R.id.bvs_srl_content)) {
                // 错误布局点击，一般用于重试:
                currentPage = 1
                mViewModel.getVipStoreList("", currentPage)
            }
        initVipStoreList()
        mViewModel.getVipStoreList("", currentPage)
    }


    private fun initVipStoreList() {
        // Tapping a row opens the store's main page through ARouter, passing that row's shopId as
        // a string.
        adapter = VipStoreAdapter()
        // 点击事件
        adapter?.setOnItemClickListener { _, position ->
            adapter?.let { adapter ->
                ARouter.getInstance()
                    .build("/storeModule/storeMain")
                    .withString("shopId", adapter.data[position].shopId.toString())
                    .navigation()
            }
        }
        findViewById<RecyclerView>(R.id.bvs_rv_vip_store_list).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).setOnRefreshListener {
            // 下拉刷新的逻辑
            currentPage = 1
            mViewModel.getVipStoreList("", currentPage)
        }
        // Load-more raises the page before requesting it. From page 1 it asks for page 2, and a
        // failure steps it back to 1.
        findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).setOnLoadMoreListener {
            // 上拉加载更多的逻辑
            ++currentPage
            mViewModel.getMoreVipStoreList("", currentPage)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A non-empty first page becomes the adapter's data and shows the content view. An empty
        // one shows the empty view and leaves the old rows in the adapter. Refresh ends as
        // successful in both cases, and as failed with a toast on error.
        mViewModel.vipStoreInfoListLiveData.observe(this){
            parseState(it, { vipStoreList->
                if (vipStoreList.isNotEmpty()) {
                    adapter?.let { adapter ->
                        adapter.data.clear()
                        // The adapter now holds the result's own list, and later pages are
                        // appended to it.
                        adapter.data = vipStoreList
                        adapter.notifyDataSetChanged()
                    }
                    loadSir?.showCallback(SuccessCallback::class.java)
                } else {
                    loadSir?.showCallback(EmptyCallback::class.java)
                }
                findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).finishRefresh(true)
            }, {
                ToastUtils.s(this, it.errorMsg)
                findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).finishRefresh(false)
            })
        }
        // Later pages are appended to the current rows. An empty page adds nothing but still ends
        // load-more as successful, leaving currentPage raised.
        mViewModel.moreVipStoreInfoListLiveData.observe(this){
            parseState(it, { vipStoreList->
                if (vipStoreList.isNotEmpty()) {
                    adapter?.let { adapter ->
                        adapter.data.addAll(vipStoreList)
                        adapter.notifyDataSetChanged()
                    }
                }
                findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).finishLoadMore(true)
            }, {
                ToastUtils.s(this, it.errorMsg)
                // the failed page is asked for again on the next load-more
                --currentPage
                findViewById<SmartRefreshLayout>(R.id.bvs_srl_content).finishLoadMore(false)
            })
        }
    }

}
