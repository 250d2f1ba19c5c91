/*
 * Declares the Retrofit endpoints for shops, shop adverts and market buildings. Each is a
 * suspending form-encoded POST whose fields come from a string map and whose reply is wrapped in
 * ApiResponse.
 */
package com.belromex.storegeneral.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.res.bean.BannerBean
import com.belromex.storegeneral.bean.ShopInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("IProduct/FindShop")
    suspend fun findShop(
        @FieldMap requestMap: Map<String, String>
    ): ApiResponse<List<ShopInfo>>

    @FormUrlEncoded
    @POST("IHome/GetShopAdvert")
    suspend fun getShopAdvert(@FieldMap requestMap: Map<String, String>): ApiResponse<List<BannerBean>>

    /**
     * Unlike the other two endpoints, this map type allows null values.
     */
    @FormUrlEncoded
    @POST("IBase/GetCategorys")
    suspend fun getMarketBuildingList(
        @FieldMap requestMap: Map<String, String?>
    ): ApiResponse<List<MarketBuildingInfo>>

}
