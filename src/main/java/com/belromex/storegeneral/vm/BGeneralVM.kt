/*
 * Exposes shop lists, banner adverts and market buildings to the UI as LiveData holding
 * ResultState values. Each public method hands a suspending ServerModel call to the base request
 * helper, together with the LiveData that should receive its result. Repeated calls report into
 * the same holder, so observers see one stream per data kind.
 */
package com.belromex.storegeneral.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.bean.MemberInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import com.belromex.storegeneral.bean.ShopInfo
import com.belromex.storegeneral.model.ServerModel

class BGeneralVM : BaseViewModel() {
    private val model = ServerModel()
    var shopListLiveData = MutableLiveData<ResultState<List<ShopInfo>>>()
    var bannerListLiveData = MutableLiveData<ResultState<List<BannerBean>>>()
    val marketBuildingInfoListLiveData: MutableLiveData<ResultState<List<MarketBuildingInfo>>> =
        MutableLiveData()

    /**
     * The page size is fixed at 16, so only the kind, the page index and the market come from the
     * caller.
     */
    fun loadData(kindId: String, pageIndex: Int, marketId: Int) {
        request({
            model.findShopList(kindId, pageIndex, marketId, 16)
        }, shopListLiveData)
    }

    fun loadBannerData(kindId: String) {
        request({
            model.getShopAdvert(kindId)
        }, bannerListLiveData)
    }

    /**
     * The city id sent is always "77", whatever the caller's state.
     */
    fun getMarketBuildingList() {
        request({
            MmkvHelper.getInstance().getObject<MemberInfo>(
                "userInfo",
                MemberInfo::class.java
            )
            model.getMarketBuildingList("77")
        }, marketBuildingInfoListLiveData)
    }

}
