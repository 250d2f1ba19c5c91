package com.belromex.res.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A paged list screen: toolbar, pull-to-refresh and load-more over one RecyclerView. A subclass gives the
 * adapter (over [list]) and loads a page in [getData]; its result goes to [initList]. [type] 1 = the first
 * page (replace), 2 = a further page (append).
 */
abstract class BaseListActivity<VM : BaseViewModel, T, A : BaseQuickAdapter<T, *>> : BaseVmActivity<VM>() {

    val viewModel: VM get() = mViewModel
    val list = ArrayList<T>()
    var type = 1
    var currentPage = 1
    lateinit var adapter: A

    override fun layoutId(): Int = R.layout.activity_base_list

    abstract fun initMyView()

    abstract fun initAdapter(): A

    abstract fun getData(currentPage: Int)

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        findViewById<Toolbar>(R.id.abl_toolbar).title = title
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.abl_toolbar).setNavigationOnClickListener { onBackPressed() }
        adapter = initAdapter()
        findViewById<RecyclerView>(R.id.abl_rv_list).adapter = adapter
        val refresh = findViewById<SmartRefreshLayout>(R.id.abl_srl_list)
        refresh.setOnRefreshListener {
            type = 1
            currentPage = 1
            getData(currentPage)
        }
        refresh.setOnLoadMoreListener {
            type = 2
            getData(++currentPage)
        }
        initMyView()
    }

    /** A loaded page: replaces or appends, shows the empty text when nothing is there. */
    fun initList(data: ArrayList<T>) {
        val refresh = findViewById<SmartRefreshLayout>(R.id.abl_srl_list)
        if (type == 1) {
            list.clear()
            refresh.finishRefresh()
        } else {
            if (data.isEmpty()) currentPage--
            refresh.finishLoadMore()
        }
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) findViewById<android.view.View>(R.id.abl_txt_empty).visible()
        else findViewById<android.view.View>(R.id.abl_txt_empty).gone()
    }
}
