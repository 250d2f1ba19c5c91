/*
 * Declares the form-encoded POST to IBase/GetCategorys, which returns the markets with their
 * buildings for the posted fields.
 */
package com.belromex.res.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @POST("IBase/GetCategorys")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getMarketBuildingList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<MarketBuildingInfo>>
}
