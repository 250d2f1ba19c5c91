/*
 * Shows a paged list of themes with pull-to-refresh and load-more, and opens a detail screen for
 * the tapped theme. initView sets up the status bar, the state layer over the refresh layout and
 * the list, then asks the view model for page 1. createObserver watches two streams: first-page
 * results replace the list and switch between success and empty states, while later pages are
 * appended. The page counter is shared by the reload, refresh and load-more handlers and by the
 * load-more failure path.
 */
package com.belromex.btheme.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.btheme.R
import com.belromex.btheme.adapter.ThemeAdapter
import com.belromex.btheme.databinding.ActivityBThemeMainBinding
import com.belromex.btheme.vm.BThemeMainVM
import com.belromex.res.ui.DirectFunctionPopWin

import kotlinx.android.synthetic.main.activity_b_theme_main.*

class BThemeMainActivity : BaseActivity<BThemeMainVM, ActivityBThemeMainBinding>() {
    // Every first-page path (reload, refresh, first load) resets this to 1 before requesting, so a
    // refresh after loading pages 2 and 3 starts again from 1.
    private var currentPage: Int = 1
    private var adapter: ThemeAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_b_theme_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
            init()
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The state layer covers the refresh layout; a reload uses the same first-page request as
        // a refresh, so its result comes back through themeInfoLiveData.
        loadSir = LoadSir.getDefault().register(btm_srl_content, Callback.OnReloadListener {
            //重新加载点击事件
            currentPage = 1
            mViewModel.getThemeInfoList("", currentPage)
        })
        //初始化主题列表
        initThemeInfoList()
        // The list is set up before this request; the observers reach the adapter through safe
        // calls, so data arriving while the adapter is null would be dropped without an error.
        mViewModel.getThemeInfoList("", currentPage)
    }

    //初始化主题列表
    private fun initThemeInfoList() {
        adapter = ThemeAdapter()
        val decor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        ContextCompat.getDrawable(this, R.drawable.tran_10_divider)!!.let {
            decor.setDrawable(
                it
            )
        }
        btm_rv_theme_list.addItemDecoration(decor)

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The theme id is read from the adapter's data at click time; if the adapter is
                // null, a null extra is sent.
                startActivity(
                    Intent(
                        this@BThemeMainActivity,
                        BThemeDetailActivity::class.java
                    ).putExtra("themeId", adapter?.getData()?.get(position)?.subjectId)
                )
            }
        })
        btm_rv_theme_list.adapter = adapter
        btm_srl_content.setOnRefreshListener {
            //下拉刷新
            currentPage = 1
            mViewModel.getThemeInfoList("", currentPage)
        }
        // The page number goes up before the request, so the request asks for the next page; a
        // failed request steps it back.
        btm_srl_content.setOnLoadMoreListener {
            //上拉加载更多
            currentPage++
            mViewModel.getMoreThemeInfoList("", currentPage)
        }

    }

    override fun createObserver() {
        super.createObserver()
        // An empty first page shows the empty state but leaves the adapter's old items in place,
        // and the refresh still finishes as successful.
        mViewModel.themeInfoLiveData.observe(this, Observer {
            parseState(it,
                { themeList ->
                    if (themeList.isNotEmpty()) {
                        adapter?.let {
                            it.setData(themeList)
                            it.notifyDataSetChanged()
                        }
                        loadSir?.showCallback(SuccessCallback::class.java)
                    } else
                        loadSir?.showCallback(EmptyCallback::class.java)
                    btm_srl_content.finishRefresh(true)
                }, {
                    ToastUtils.s(this, it.errorMsg)
                    btm_srl_content.finishRefresh(false)
                }
            )
        })
        // Results are appended: 20 shown items plus a page of 20 gives 40. An empty page changes
        // nothing, keeps the raised page number and still ends load-more as successful.
        mViewModel.moreThemeInfoLiveData.observe(this, Observer {
            parseState(it,
                { themeList ->
                    if (themeList.isNotEmpty()) {
                        adapter?.let {
                            it.setData(it.getData() + themeList)
                            it.notifyDataSetChanged()
                        }
                    }
                    btm_srl_content.finishLoadMore(true)
                }, {
                    ToastUtils.s(this, it.errorMsg)
                    currentPage--
                    btm_srl_content.finishLoadMore(false)
                }
            )
        })
    }

    fun onMoreClick(view: View) {
        // A new popup is created on each click.
        val directFunctionPopWin = DirectFunctionPopWin(this)
        directFunctionPopWin.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
