/*
 * Retrofit declarations for three form-encoded POST endpoints. Each suspend method sends the
 * caller's string map as form fields and returns the reply wrapped in ApiResponse, with only
 * editVersion's payload left untyped as Any.
 */
package com.belromex.bmain.model

import com.belromex.common.bean.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * 设备维护
     */
    @FormUrlEncoded
    @POST("IHome/EditVersion")
    suspend fun editVersion(@FieldMap requestMap: MutableMap<String, String>): ApiResponse<Any>

    /**
     * 获取周期数
     */
    @FormUrlEncoded
    @POST("IShow/GetCycleNum")
    suspend fun getCycleNum(@FieldMap map: MutableMap<String, String>): ApiResponse<String>

    // 通过产品编号获取产品ID
    @POST("IProduct/GetProductId")
    @FormUrlEncoded
    suspend fun getProductId(@FieldMap map: MutableMap<String, String>): ApiResponse<String>

}
