/*
 * Loads store-finder data for the UI. Each public method wraps one ServerModel call in request,
 * together with the LiveData that receives its ResultState. Nothing is returned directly, so
 * observers must watch the matching LiveData. First-page and later-page shop queries post to
 * separate LiveData, which lets the screen tell a fresh list from an appended page.
 */
package com.belromex.bfindstore.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bfindstore.bean.MarketBuildingInfo
import com.belromex.bfindstore.bean.ShopInfo
import com.belromex.bfindstore.bean.StoreLabelInfo
import com.belromex.bfindstore.model.ServerModel
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.SearchTextBean
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean

class BFindStoreMainVM : BaseViewModel() {

    private val model = ServerModel()
    val shopListLiveData = MutableLiveData<ResultState<MutableList<ShopInfo>>>()
    val moreShopListLiveData = MutableLiveData<ResultState<MutableList<ShopInfo>>>()
    val marketBuildingInfoListLiveData = MutableLiveData<ResultState<List<MarketBuildingInfo>>>()
    val storeKindInfoListLiveData = MutableLiveData<ResultState<MutableList<StoreLabelInfo>>>()
    val getBannerLiveData = MutableLiveData<ResultState<List<BannerBean>>>()
    val getkeyLiveData = MutableLiveData<ResultState<List<SearchTextBean>>>()
    /**
     * 查询店铺列表
     */
    fun getShopList(keyword:String,marketId:Int,kindId:Int) {
        // Always asks for page 1 with 16 items, the same page size getMoreShopList uses.
        request({ model.getShopList(1,16,marketId,kindId,keyword) }, shopListLiveData)
    }
    /**
     * 查询店铺列表
     */
    fun getMoreShopList(currentPage: Int,keyword:String,marketId:Int,kindId:Int) {
        // currentPage is forwarded unchanged, so the caller must track which page comes next.
        request({ model.getShopList(currentPage,16,marketId,kindId,keyword) }, moreShopListLiveData)
    }
    fun getMarketBuildingList(){
        request({
            MmkvHelper.getInstance().getObject(
                "userInfo",
                MemberInfo::class.java
            )
            model.getMarketBuildingList("77")  }, marketBuildingInfoListLiveData )
    }
    fun getStoreKindList(){
        request({ model.getStoreKindList() }, storeKindInfoListLiveData )
    }

    fun getBanner() {
        request({ model.getBanner() }, getBannerLiveData )
    }
    /**
     * type is passed straight through, and the roll keys arrive in getkeyLiveData.
     */
    fun getRollKey(type: Int){
        request({ model.getRollKey(type) }, getkeyLiveData )
    }
}
