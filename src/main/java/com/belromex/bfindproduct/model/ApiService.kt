/*
 * Declares the Retrofit endpoints that this module calls. Each one POSTs form-encoded fields taken
 * from a map and suspends until the server's ApiResponse wrapper is parsed. ServerModel creates
 * the implementation through retrofitManager and fills every map. The interface holds no state, so
 * the endpoints can be called in any order.
 */
package com.belromex.bfindproduct.model

import com.belromex.bfindproduct.bean.ProductAttrInfo
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.bean.StoreLabelInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.bean.BannerBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("IProduct/FindProduct")
    suspend fun searchProduct(@FieldMap requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<ProductInfo>>

    @FormUrlEncoded
    @POST("IBase/GetCategorys")
    suspend fun getMarketBuildingList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<MarketBuildingInfo>>

    @FormUrlEncoded
    @POST("IProduct/GetLabels")
    suspend fun getStoreKindList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<StoreLabelInfo>>

    @FormUrlEncoded
    @POST("IMall/GetKind")
    suspend fun getProductAttrInfoList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ProductAttrInfo>>

    @FormUrlEncoded
    @POST("IProduct/GeSearchtPtys")
    suspend fun getProductFilterList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ProductFilterInfo>>

    /**
     * Returns the gates of a floor as the nested Gate type, not whole MarketBuildingInfo entries.
     */
    @FormUrlEncoded
    @POST("IBase/FloorGate")
    suspend fun getFloorGate(@FieldMap requestMap: Map<String, String>): ApiResponse<List<MarketBuildingInfo.Build.Gate>>

    @FormUrlEncoded
    @POST("IHome/GetAdvert3")
    suspend fun getBanner(@FieldMap map: Map<String, String>): ApiResponse<List<BannerBean>>

    /**
     * The result is a single id string inside ApiResponse, not a list.
     */
    @FormUrlEncoded
    @POST("IChat/ShopCusId")
    suspend fun getStoreCustomerServiceId(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    /**
     * Returns the hot-search keywords as SearchTextBean entries.
     */
    @FormUrlEncoded
    @POST("ibase/GetRollKey")
    suspend fun getRollKey(@FieldMap map: Map<String, String>): ApiResponse<List<SearchTextBean>>

    /**
     * 获取商品id
     */
    @FormUrlEncoded
    @POST("IProduct/GetProductId")
    suspend fun getProductId(@FieldMap map: Map<String, String>): ApiResponse<String>

}
