/*
 * Builds the form maps for this module's requests and sends them through an ApiService that
 * Retrofit creates once per model instance. Each method starts from the base map returned by
 * buildTimeTokenRequestMap, adds its own fields and then awaits the matching endpoint, so it must
 * be called from a coroutine.
 */
package com.belromex.storegeneral.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import com.belromex.storegeneral.bean.ShopInfo

class ServerModel : BaseModel() {
    private val apiService: ApiService =
        retrofitManager.create(ApiService::class.java)

    suspend fun findShopList(
        kindId: String,
        currentpage: Int,
        marketId: Int,
        pageSize: Int
    ): ApiResponse<List<ShopInfo>> {
        val requestMap = buildTimeTokenRequestMap()
        // The user id is read from MMKV on every call rather than held in a field, so a change to
        // the stored id reaches the next request.
        requestMap["user_id"] = MmkvHelper.getInstance()
            .getObject("userId", String::class.java)
        requestMap["kind_id"] = kindId
        // Numbers are sent as decimal strings, so a currentpage of 2 and a pageSize of 16 become
        // "2" and "16".
        requestMap["market_id"] = marketId.toString()
        requestMap["currentpage"] = currentpage.toString()
        requestMap["pagesize"] = pageSize.toString()
        return apiService.findShop(requestMap)
    }

    suspend fun getShopAdvert(
        kindId: String
    ): ApiResponse<List<BannerBean>> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap["user_id"] = MmkvHelper.getInstance()
            .getObject("userId", String::class.java)
        requestMap["kind_id"] = kindId
        return apiService.getShopAdvert(requestMap)
    }
    suspend fun getMarketBuildingList(
        cityId: String
    ): ApiResponse<List<MarketBuildingInfo>> {
        val requestMap = buildTimeTokenRequestMap()
        // Only the city id is added here; no user id is sent with this request.
        requestMap["cityid"] = cityId
        return apiService.getMarketBuildingList(requestMap)
    }

}
