/*
 * Wraps ApiService for the home screen. Each method starts from a new map returned by
 * buildTimeTokenRequestMap and adds the user id stored in MMKV under "userId". It then adds any
 * call-specific fields and passes the map to the matching endpoint. Numeric arguments are turned
 * into strings with toString because every request map maps String to String. A new map is built
 * for each call, so no request data carries over between calls.
 */
package com.belromex.bhome.model

import com.belromex.bhome.bean.HomeDataBean
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.bean.SpringSummerBean
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.ProductInfo
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean

class ServerModel : BaseModel() {
    /**
     * Built once for each ServerModel instance from the shared retrofitManager, then reused by
     * every method below.
     */
    private val apiService: ApiService = retrofitManager.create(ApiService::class.java)

    suspend fun getHomeMainModules(): ApiResponse<HomeMainInfo> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        // The same map serves as the header map, and !! reads back the user_id stored just above
        // to fill the query parameter.
        return apiService.getHomeMainModules(map, map["user_id"]!!)
    }

    suspend fun getNewHomeMainModules(): ApiResponse<HomeDataBean> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        return apiService.getNewHomeMainModules(map, map["user_id"]!!)
    }

    /**
     * currentPage and pageSize are passed through unchanged. For example, page 2 with size 20
     * sends currentpage=2 and pagesize=20.
     */
    suspend fun getHomeProductList(
        typeId: Int,
        currentPage: Int,
        pageSize: Int
    ): ApiResponse<List<ProductInfo>> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        map["type_id"] = typeId.toString()
        map["currentpage"] = currentPage.toString()
        map["pagesize"] = pageSize.toString()
        return apiService.getHomeProductList(map)
    }

    suspend fun setProductLike(productId: Int, isLike: Int): ApiResponse<String> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        map["product_id"] = productId.toString()
        // The like flag is sent under the field name type_id, the same key getHomeProductList uses
        // for its category.
        map["type_id"] = isLike.toString()
        return apiService.setProductLike(map)
    }

    suspend fun getStoreCustomerServiceId(shopId: String): ApiResponse<String> {
        val map = buildTimeTokenRequestMap()
        map["shop_id"] = shopId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        return apiService.getStoreCustomerServiceId(map)
    }

    suspend fun getPopup(): ApiResponse<BannerBean> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        return apiService.getPopup(map)
    }

    suspend fun getSpringSummer(currentpage: Int): ApiResponse<SpringSummerBean> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        map["currentpage"] = currentpage.toString()
        // The page size is fixed at 16 here, while getHomeProductList lets the caller choose it.
        map["pagesize"] = "16"
        return apiService.getSpringSummer(map)
    }

    /**
     * gate_no is sent as given, and the Int buildId becomes a decimal string under build_id.
     */
    suspend fun getShopId(gateNo: String, buildId: Int): ApiResponse<Int> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        map["build_id"] = buildId.toString()
        map["gate_no"] = gateNo
        return apiService.getShopId(map)
    }

    suspend fun getProductId(productPsn: String): ApiResponse<String> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["user_id"] = userId
        map["product_psn"] = productPsn
        return apiService.getProductId(map)
    }

}
