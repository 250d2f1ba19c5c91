/*
 * Shows the buyer's browse history as a three-column grid of products grouped under section
 * headers, loaded page by page from BuyerBrowseHistoryVM. initView wires pull-to-refresh and
 * load-more to getBrowseHistoryList with currentpage. The list observer uses that same field to
 * decide whether a result replaces or extends the adapter's rows, after getEntry flattens each
 * group into a header row plus its item rows. An edit mode, toggled through the edit label, turns
 * taps into check toggles and reveals a panel for deleting checked items or clearing everything. A
 * successful clear reloads page 1 and leaves edit mode.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.base.state.ResultState
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.BrowseHistoryAdapter
import com.belromex.bprofile.bean.BrowseHistoryInfo
import com.belromex.bprofile.bean.ClearBrowseHistoryInfo
import com.belromex.bprofile.bean.SectionBean
import com.belromex.bprofile.databinding.ActivityBuyerBrowseHistoryBinding
import com.belromex.bprofile.vm.BuyerBrowseHistoryVM
import com.belromex.res.divider.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_buyer_browse_history.*

class BuyerBrowseHistoryActivity : BaseActivity<BuyerBrowseHistoryVM, ActivityBuyerBrowseHistoryBinding> () {
    // Page last asked for; 1 means the next result replaces the list, and any higher page is
    // appended to it.
    var currentpage = 1
    override fun layoutId(): Int =R.layout.activity_buyer_browse_history

    private var adapter: BrowseHistoryAdapter? =null

    override fun initView(savedInstanceState: Bundle?) {

        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.colorPrimaryDark)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.init()
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {    // 点击返回键 关闭当前页面
                onBackPressed()
            }
        })
        // Requests the first page; its result reaches the adapter only through the observer on
        // browseHistoryInfoListLiveData.
        mViewModel.getBrowseHistoryList(currentpage)
        // Starts empty; one layout is used for item rows and the other for section header rows.
        adapter =BrowseHistoryAdapter(R.layout.item_product_pic_view,R.layout.item_history_section_head_view, mutableListOf())

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.apply {
                val mData = data[position]
                // Header rows ignore taps; only item rows carry a BrowseHistoryInfo.History to
                // check or open.
                if (!mData.isHeader) {
                    if (isEditMode()) {
                        setCheckedItem(position)
                    }else{
                        // Outside edit mode the product detail screen is opened with the item's
                        // productId passed as a string.
                        ARouter.getInstance().build("/productDetail/productDetail").withString("productId",(mData.sectionInfo as BrowseHistoryInfo.History).productId.toString()).navigation()
                    }
                }
            }
        }
        // Three columns, matching the span count of 3 given to the spacing decoration below.
        abbh_rv_history_list.layoutManager = GridLayoutManager(this, 3)
        abbh_rv_history_list.addItemDecoration(
            SpacesItemDecoration(
                dp2px(5), 3
            )
        )
        abbh_rv_history_list.adapter=adapter

        // Checking or unchecking the box applies the same state to every row through the adapter.
        abbh_cb_select_all.setOnCheckedChangeListener { buttonView, isChecked ->
            adapter?.checkedAll(isChecked)
        }

        smart.setEnableRefresh(true)
        smart.setEnableLoadMore(true)
        // Refresh restarts at page 1 so the observer replaces the list; load-more advances the
        // page so the observer appends.
        smart.setOnRefreshListener { currentpage=1
        mViewModel.getBrowseHistoryList(currentpage)}
        smart.setOnLoadMoreListener { currentpage++
            mViewModel.getBrowseHistoryList(currentpage)}
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.browseHistoryInfoListLiveData.observe(
            this,
            object : Observer<ResultState<List<BrowseHistoryInfo>>> {
                override fun onChanged(it: ResultState<List<BrowseHistoryInfo>>) {
                    parseState(it,{
                       if (currentpage==1){
                           adapter?.setList(getEntry(it))
                       }else{
                           adapter?.addData(getEntry(it))
                       }
                        // Both are finished because the same observer serves refresh and
                        // load-more, and either may be pending.
                        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
                    },{
                        ToastUtils.s(this@BuyerBrowseHistoryActivity,it.errorMsg)
                        // A failed load-more (any page after 1) is asked for again on the next one.
                        if (currentpage > 1) currentpage--
                        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)
                    })

                }
            })
        mViewModel.clearHistoryResultLiveData.observe(this,
            object : Observer<ResultState<String>> {
                override fun onChanged(it: ResultState<String>) {
                    parseState(it,{
                        // Reloads from page 1, so the observer replaces the list with what is left.
                        currentpage = 1
                        mViewModel.getBrowseHistoryList(currentpage)
                        adapter?.setEditMode(false)
                        val abbh_txt_edit_product=findViewById<TextView>(R.id.abbh_txt_edit_product)
                        abbh_txt_edit_product.setText("编辑")
                        val abbh_ll_edit_content=findViewById<LinearLayout>(R.id.abbh_ll_edit_content)
                        abbh_ll_edit_content.visibility=View.GONE

                    },{
                        ToastUtils.s(this@BuyerBrowseHistoryActivity,it.errorMsg)
                    })
                }
            })

    }
     // Flattens groups into adapter rows: each group with items becomes its header followed by one
     // row per item, and a group whose viewList is empty adds nothing, not even a header. For
     // group A with 2 items and group B with 0, the result is header A, item, item.
     fun getEntry(it: List<BrowseHistoryInfo>): MutableList<SectionBean> {
         val mData = ArrayList<SectionBean>()
         it.forEach {
             if (it.viewList.isNotEmpty()){
                 mData.add(SectionBean(isHeader = true, sectionInfo = it))
                 it.viewList.forEach {
                     mData.add(SectionBean(isHeader = false, sectionInfo = it))
                 }
             }

         }
       return mData
    }


    fun toEditModel(view: View) {
        // The current label text is the toggle's state: the literal "编辑" switches edit mode on,
        // and any other text switches it off.
        if((findViewById<TextView>(R.id.abbh_txt_edit_product)).text=="编辑"){
            adapter?.setEditMode(true)
        }else{
            adapter?.setEditMode(false)
        }
        val abbh_ll_edit_content=findViewById<LinearLayout>(R.id.abbh_ll_edit_content)
        // Panel visibility and label both follow the adapter's mode after the switch, so the two
        // stay in step.
        abbh_ll_edit_content.visibility=if (adapter?.isEditMode()==true)View.VISIBLE else View.GONE
        val abbh_txt_edit_product=findViewById<TextView>(R.id.abbh_txt_edit_product)
        abbh_txt_edit_product.setText(if (adapter?.isEditMode()==true){"完成"}else{"编辑"})
    }

    fun clearAllHistory(view: View) {
        mViewModel.clearAllHistory()
    }

    // Sends the viewId of every checked row that is not a header; the list is passed on as built,
    // empty when nothing is checked.
    fun deleteHistory(view: View) {
        adapter?.apply {
            val needRemove=ArrayList<ClearBrowseHistoryInfo>()
            for(i in 0 until this.data.size){
                if (this.isChecked(i)&& !this.getItem(i).isHeader){

                    needRemove.add(ClearBrowseHistoryInfo((this.getItem(i).sectionInfo as BrowseHistoryInfo.History).viewId))
                }
            }
            mViewModel.deleteHistory(needRemove)
        }


    }


}
