/*
 * Shows the user's after-sale applications as a paged list built on BaseListActivity. Each page is
 * requested through HistoryOrderVM.userApplyList, and each result arriving on applyListLiveData is
 * parsed and handed to initList. onResume resets to page 1 before loading, so the list reloads
 * whenever the screen comes back, while getData serves the later pages.
 */
package com.belromex.bprofile.ui.order

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.ext.parseState
import com.belromex.bprofile.adapter.SaleAfterAdapter
import com.belromex.bprofile.bean.SaleApplyBean
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.res.ui.BaseListActivity

/**
 * 售后列表
 */
class SaleAfterActivity : BaseListActivity<HistoryOrderVM, SaleApplyBean, SaleAfterAdapter>() {


    override fun createObserver() {
        viewModel.applyListLiveData.observe(this, Observer { state ->
            parseState(state, {
                initList(it)
            })
        })
    }

    override fun initMyView() {
        setTitle("售后")
    }

    override fun initAdapter(): SaleAfterAdapter {
       return SaleAfterAdapter(list).apply {
           // The destination depends on stateId. States 1 to 3 open the after-sale detail with
           // applyId passed as an Int, and states 4 and 5 open the refund screen with applyId
           // passed as a String. Any other state does nothing on click.
           setOnItemClickListener { adapter, view, position ->
               when (list[position].stateId){
                   1,2,3 ->ARouter.getInstance().build("/orderModule/saleAfter")
                       .withInt("applyId", list[position].applyId)
                       .navigation()
                   4,5 -> ARouter.getInstance().build("/orderModule/refund")
                       .withString("applyId", list[position].applyId.toString())
                       .navigation()
               }

           }
       }
    }

    override fun onResume() {
        super.onResume()
        type = 1
        currentPage = 1
        viewModel.userApplyList(currentPage)
    }


    override fun getData(currentPage: Int) {
        viewModel.userApplyList(currentPage)
    }
}
