/*
 * Asks the server for the customer service user ID of a store or of a material store. Each request
 * sends the shop ID and the stored user ID with a time-based token.
 */
package com.belromex.common.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class StoreChatModel : BaseModel() {
    private val apiService =
        retrofitManager.create(StoreChatApiService::class.java)

    /**
     * 获取门店客服用户ID
     */
    suspend fun getStoreCustomerServiceId(shopId:String): ApiResponse<String> {
        // The LinkedHashMap keeps insertion order, so fields go out as timestamp, access_token,
        // shop_id, user_id. The material variant sends the same fields to another endpoint.
        val requestMap = buildTimeTokenRequestMap().apply {
            this["shop_id"] = shopId
            this["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
        }
        return apiService.getStoreCustomerServiceId(requestMap)
    }

    /**
     * 获取原料门店客服用户ID
     */
    suspend fun getMaterialStoreCustomerServiceId(shopId:String): ApiResponse<String> {
        val requestMap = buildTimeTokenRequestMap().apply {
            this["shop_id"] = shopId
            this["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
        }
        return apiService.getMaterialStoreCustomerServiceId(requestMap)
    }
}
