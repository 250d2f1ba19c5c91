package com.belromex.common.model

import com.belromex.common.bean.ApiResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 门店聊天接口声明.
 */

interface StoreChatApiService {
    /**
     * 获取门店客服用户ID
     * @param requestMap 请求参数
     */
    @FormUrlEncoded
    @POST("IChat/ShopCusId")
    suspend fun getStoreCustomerServiceId(
        @FieldMap requestMap:Map<String,String>):ApiResponse<String>

    /**
     * 获取原料门店客服用户ID
     * @param requestMap 请求参数
     */
    @FormUrlEncoded
    @POST("IMatBiz/MatCusId")
    suspend fun getMaterialStoreCustomerServiceId(
        @FieldMap requestMap:Map<String,String>):ApiResponse<String>

}
