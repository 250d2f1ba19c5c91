/*
 * Declares the three form-encoded POST calls of the order area: the business categories, a paged
 * store list and the banner shops. Each is a suspend call that takes a field map and returns an
 * ApiResponse wrapping a mutable list.
 */
package com.belromex.eorderarea.model

import com.belromex.common.bean.ApiResponse
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.bean.ClassBean
import com.belromex.eorderarea.bean.OrderAreaBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("IProduct/GetBizCategory")
    suspend fun getBizCategory(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<ClassBean>>

    @FormUrlEncoded
    @POST("IMember/FindBook")
    suspend fun findBook(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<OrderAreaBean>>

    @FormUrlEncoded
    @POST("IMember/GoodShop")
    suspend fun getGoodShop(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<BarnerBean>>

}
