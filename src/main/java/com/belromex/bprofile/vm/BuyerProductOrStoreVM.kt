/*
 * Backs the buyer's collected products and stores screens by turning each UI action into a
 * ServerModel call through request, with the outcome posted as a ResultState to a LiveData that
 * the screen observes. First pages and further pages go to separate LiveData, so observers can
 * tell a fresh load from a follow-up page. Product and store unfavoriting share one result
 * LiveData.
 */
package com.belromex.bprofile.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.CancelCollectProductInfo
import com.belromex.bprofile.bean.CancelCollectStoreInfo
import com.belromex.bprofile.bean.CollectedProductInfo
import com.belromex.bprofile.bean.CollectedSearchBean
import com.belromex.bprofile.bean.CollectedStoreInfo
import com.belromex.bprofile.bean.FilterInfo
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.MarketBuildingInfo

/**
 *买家-收藏的商品或店铺
 */
class BuyerProductOrStoreVM : BaseViewModel() {

    /**
     * A single ServerModel is created with the view model and serves every request below.
     */
    private val model:ServerModel = ServerModel()
    // 已收藏的商品列表
    val collectionProductListLiveData = MutableLiveData<ResultState<List<CollectedProductInfo>>>()
    /**
     * Receives pages after the first, kept apart from collectionProductListLiveData so a first
     * page and a later page reach different observers.
     */
    val moreCollectionProductListLiveData = MutableLiveData<ResultState<List<CollectedProductInfo>>>()
    // 已收藏的 商品 或 店铺 列表 框架
    val marketBuildingInfoListLiveData = MutableLiveData<ResultState<List<MarketBuildingInfo>>>()
    // 已收藏 店铺 列表
    val collectedStoreInfoListLiveData = MutableLiveData<ResultState<List<CollectedStoreInfo>>>()
    val moreCollectedStoreInfoListLiveData = MutableLiveData<ResultState<List<CollectedStoreInfo>>>()
    // 设置店铺 收藏状态
    val collectedStoreStateResultListLiveData = MutableLiveData<ResultState<String>>()
    // 设置收藏店铺 置顶
   val storeToTopResultListLiveData = MutableLiveData<ResultState<String>>()
    // 已收藏商品列表筛选条件
    val filterInfoListLiveData = MutableLiveData<ResultState<List<FilterInfo>>>()

    // 取消收藏商品或店铺
    val cancelCollectResultLiveData = MutableLiveData<ResultState<String>>()
    val isEditModLiveData = MutableLiveData<Boolean>()

    fun getCollectedProductList(collectedSearchBean: CollectedSearchBean) {
        // Always asks for page 1 with 16 items; later pages go through getMoreCollectedProductList
        // with the same page size of 16.
        request({ model.getCollectedProductList(1, 16, collectedSearchBean) }, collectionProductListLiveData)
    }

    fun getMoreCollectedProductList(currentPage:Int, collectedSearchBean: CollectedSearchBean) {
        // The caller tracks the page number, so for example currentPage 3 asks for the third block
        // of 16 items.
        request({ model.getCollectedProductList(currentPage, 16, collectedSearchBean) }, moreCollectionProductListLiveData)
    }

    fun getMarketBuildingList() {
        request({ model.getMarketBuildingList("77") }, marketBuildingInfoListLiveData)
    }

    fun getCollectedStoreList(keyword:String) {
        // Here the keyword comes first and page and size follow, unlike the product call, where
        // page and size come before the search bean.
        request({ model.getCollectedStoreList(keyword, 1, 16) }, collectedStoreInfoListLiveData)
    }

    fun getMoreCollectedStoreList(keyword:String, currentPage:Int) {
        request({ model.getCollectedStoreList(keyword, currentPage, 16) }, moreCollectedStoreInfoListLiveData)
    }

    fun setStoreCollectedState(shopId:Int, isCollect:Int) {
        request({ model.setStoreCollectedState(shopId, isCollect) }, collectedStoreStateResultListLiveData)
    }

    fun setStoreToTop(shopId:Int) {
        request({ model.setStoreToTop(shopId) }, storeToTopResultListLiveData)
    }

    fun getCollectedProductFilter() {
        request({ model.getCollectedProductFilter() }, filterInfoListLiveData)
    }

    fun cancelCollectedProduct(cancelCollectList:List<CancelCollectProductInfo>) {
        // toMutableList gives the model a new mutable list instead of the caller's own list.
        request({ model.cancelCollectedProduct(cancelCollectList.toMutableList()) }, cancelCollectResultLiveData)
    }

    fun cancelCollectedStore(cancelCollectList:List<CancelCollectStoreInfo>) {
        // This shares cancelCollectResultLiveData with product cancelling, so an observer sees
        // only the latest result of either kind.
        request({ model.cancelCollectedStore(cancelCollectList.toMutableList()) }, cancelCollectResultLiveData)
    }

}
