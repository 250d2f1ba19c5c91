/*
 * Declares the Retrofit endpoints for the home module. The two GET calls take a whole header map
 * plus a user_id query value. Every other call is a form-encoded POST whose entire body comes from
 * one string field map. Each method suspends and returns an ApiResponse wrapping its typed
 * payload. ServerModel builds every map passed in here.
 */
package com.belromex.bhome.model

import com.belromex.bhome.bean.HomeDataBean
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.bean.SpringSummerBean
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.ProductInfo
import com.belromex.res.bean.BannerBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Only these two endpoints send the caller's map as HTTP headers, so every entry, including
     * user_id, travels as a header. The user id is repeated in the query string.
     */
    @GET("IHome/GetHomePart1")
    suspend fun getHomeMainModules(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("user_id")
        userId: String
    ): ApiResponse<HomeMainInfo>

    @GET("IHome/GetHomePart2")
    suspend fun getNewHomeMainModules(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("user_id")
        userId: String
    ): ApiResponse<HomeDataBean>

    @FormUrlEncoded
    @POST("IShow/ProductList")
    suspend fun getHomeProductList(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<List<ProductInfo>>

    @FormUrlEncoded
    @POST("IShow/SetFond")
    suspend fun setProductLike(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("IChat/ShopCusId")
    suspend fun getStoreCustomerServiceId(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("IHome/GetPopup")
    suspend fun getPopup(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<BannerBean>

    @FormUrlEncoded
    @POST("IWxBiz/FindZone")
    suspend fun getSpringSummer(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<SpringSummerBean>

    /**
     * The payload here is an Int, while the other id lookups in this interface return a String.
     */
    @FormUrlEncoded
    @POST("IMember/getshopid")
    suspend fun getShopId(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<Int>

    @FormUrlEncoded
    @POST("IProduct/GetProductId")
    suspend fun getProductId(
        @FieldMap map: MutableMap<String, String>
    ): ApiResponse<String>

}
