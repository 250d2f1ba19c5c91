/*
 * Gives the UI paged browse-history loading, full clearing and selective deletion, each call
 * passing a ServerModel method and its LiveData to request. Clearing and deleting both report into
 * one LiveData, so observers see only the latest outcome.
 */
package com.belromex.bprofile.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.BrowseHistoryInfo
import com.belromex.bprofile.bean.ClearBrowseHistoryInfo
import com.belromex.bprofile.model.ServerModel

class BuyerBrowseHistoryVM : BaseViewModel(){
    private val model = ServerModel()
    val browseHistoryInfoListLiveData = MutableLiveData<ResultState<List<BrowseHistoryInfo>>>()
    val clearHistoryResultLiveData = MutableLiveData<ResultState<String>>()

    fun getBrowseHistoryList(currentpage:Int) {
        request({ model.getBrowseHistoryList(currentpage) }, browseHistoryInfoListLiveData)
    }
    fun clearAllHistory(){
        request({ model.clearAllHistory() }, clearHistoryResultLiveData)
    }
    fun deleteHistory(clearBrowseHistoryInfoList: List<ClearBrowseHistoryInfo>){
        // The model receives a new mutable copy, not the caller's list.
        request({ model.deleteHistory(clearBrowseHistoryInfoList.toMutableList()) }, clearHistoryResultLiveData)
    }
}
