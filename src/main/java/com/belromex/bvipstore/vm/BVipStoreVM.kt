/*
 * Loads VIP store lists for a keyword and page through ServerModel, 16 items per page, and
 * publishes each result as a ResultState on LiveData.
 */
package com.belromex.bvipstore.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bvipstore.bean.VipStoreInfo
import com.belromex.bvipstore.model.ServerModel

class BVipStoreVM:BaseViewModel() {
    private val model:ServerModel = ServerModel()

    //获取VIP门店信息
    val vipStoreInfoListLiveData = MutableLiveData<ResultState<MutableList<VipStoreInfo>>>()

    //获取更多VIP门店信息
    val moreVipStoreInfoListLiveData = MutableLiveData<ResultState<MutableList<VipStoreInfo>>>()

    fun getVipStoreList(keyword:String,currentPage:Int){
        request({model.getVipStoreList(keyword,currentPage,16)},vipStoreInfoListLiveData)
    }
    /**
     * Same request as getVipStoreList, but the result lands in moreVipStoreInfoListLiveData, so
     * observers can append rather than replace.
     */
    fun getMoreVipStoreList(keyword:String,currentPage:Int){
        request({model.getVipStoreList(keyword,currentPage,16)},moreVipStoreInfoListLiveData)
    }
}
