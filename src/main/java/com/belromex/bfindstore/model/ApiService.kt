/*
 * Declares the Retrofit endpoints for the store-finding screens. Each one is a suspend POST whose
 * form fields come from a string map, and each returns its payload inside an ApiResponse.
 */
package com.belromex.bfindstore.model

import com.belromex.bfindstore.bean.MarketBuildingInfo
import com.belromex.bfindstore.bean.ShopInfo
import com.belromex.bfindstore.bean.StoreLabelInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.bean.BannerBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * JvmSuppressWildcards keeps Kotlin from emitting Map<String, ? extends String> for the
     * parameter. Retrofit needs the plain type to build the form body. The same reasoning applies
     * to every endpoint below.
     */
    @POST("IProduct/FindShop")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getShopList(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<ShopInfo>>

    @POST("IBase/GetCategorys")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getMarketBuildingList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<MarketBuildingInfo>>

    @POST("IProduct/GetLabels")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getStoreKindList(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<StoreLabelInfo>>

    @POST("IHome/GetAdvert3")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getBanner(@FieldMap map: Map<String, String>): ApiResponse<List<BannerBean>>

    @POST("ibase/GetRollKey")
    @JvmSuppressWildcards
    @FormUrlEncoded
    suspend fun getRollKey(@FieldMap map: Map<String, String>): ApiResponse<List<SearchTextBean>>

}
