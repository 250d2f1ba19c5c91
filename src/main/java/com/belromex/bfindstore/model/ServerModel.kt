/*
 * Wraps ApiService for the store screens. Each method starts from the shared map built by
 * buildTimeTokenRequestMap, adds its own form fields, and awaits the matching endpoint. The
 * ApiResponse is passed back unchanged. Several calls also read the stored userId from MMKV.
 */
package com.belromex.bfindstore.model

import com.belromex.bfindstore.bean.MarketBuildingInfo
import com.belromex.bfindstore.bean.ShopInfo
import com.belromex.bfindstore.bean.StoreLabelInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.SearchTextBean
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean

class ServerModel : BaseModel() {
    /**
     * The Retrofit proxy is built once per ServerModel and reused by every call.
     */
    private val apiService = retrofitManager.create(ApiService::class.java)

    suspend fun getShopList(
        currentPage: Int,
        pageSize: Int,
        marketId: Int,
        kindId: Int,
        keyword:String
    ): ApiResponse<MutableList<ShopInfo>> {
        // A fresh map is built on each call, so fields from one request never leak into another.
        val map = buildTimeTokenRequestMap()
        map["user_id"] = MmkvHelper.getInstance()
            .getObject("userId", String::class.java)
        // Numbers are sent as their decimal text, so page 2 becomes "2".
        map["currentpage"] = currentPage.toString()
        map["pagesize"] = pageSize.toString()
        map["market_id"] = marketId.toString()
        map["kind_id"] = kindId.toString()
        // The keyword is sent as given, and an empty string is still sent as a field.
        map["keyword"] = keyword
        return apiService.getShopList(map)
    }

    suspend fun getMarketBuildingList(
        cityId: String
    ): ApiResponse<List<MarketBuildingInfo>> {
        val map = buildTimeTokenRequestMap()
        map["cityid"] = cityId
        return apiService.getMarketBuildingList(map)
    }


    suspend fun getStoreKindList(
    ): ApiResponse<MutableList<StoreLabelInfo>> {
        // This request carries only the shared base fields.
        val map = buildTimeTokenRequestMap()
        return apiService.getStoreKindList(map)
    }

    suspend fun getBanner(): ApiResponse<List<BannerBean>> {
        val map = buildTimeTokenRequestMap()
        map["user_id"] = MmkvHelper.getInstance()
            .getObject("userId", String::class.java)
        return apiService.getBanner(map)
    }

    suspend fun getRollKey(type: Int): ApiResponse<List<SearchTextBean>> {
        val map = buildTimeTokenRequestMap()
        map["user_id"] = MmkvHelper.getInstance()
            .getObject("userId", String::class.java)
        // The type_id field holds the caller's type number as text, so the activity's
        // getRollKey(1) sends "1".
        map["type_id"] = type.toString()
        return apiService.getRollKey(map)
    }

}
