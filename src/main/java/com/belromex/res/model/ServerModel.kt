/*
 * Fetches a city's market list by adding cityid to the base model's time-and-token request map and
 * posting it.
 */
package com.belromex.res.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager

class ServerModel : BaseModel() {
    private val apiService = retrofitManager.create(ApiService::class.java)

    /** The markets of the city, each with its buildings and floors. */
    suspend fun getMarketBuildingList(cityId: String): ApiResponse<List<MarketBuildingInfo>> {
        val map = buildTimeTokenRequestMap()
        // Only the city is added here; every other field comes from buildTimeTokenRequestMap.
        map["cityid"] = cityId
        return apiService.getMarketBuildingList(map)
    }
}
