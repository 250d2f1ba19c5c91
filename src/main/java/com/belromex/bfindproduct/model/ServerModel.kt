/*
 * Builds the form field maps for the find-product endpoints and passes them to ApiService,
 * returning the raw ApiResponse for the caller to check. Every method starts from
 * buildTimeTokenRequestMap, inherited from BaseModel, and then adds its own fields. Several
 * methods also add the user_id that MmkvHelper stores under the key "userId". Each call builds a
 * fresh map, so calls share only the apiService instance and need no set order.
 */
package com.belromex.bfindproduct.model

import com.belromex.bfindproduct.bean.ProductAttrInfo
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.bean.SearchBean
import com.belromex.bfindproduct.bean.StoreLabelInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.bean.SearchTextBean
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean

class ServerModel : BaseModel() {

    /**
     * Created once per ServerModel from the shared retrofitManager and used by every method below.
     */
    private val apiService = retrofitManager.create(ApiService::class.java)

    /**
     * 搜索商品
     * @param currentPage 当前页
     * @param pageSize 单页大小
     * @param searchBean
     */
    suspend fun searchProduct(
        currentPage: Int,
        pageSize: Int,
        searchBean: SearchBean
    ): ApiResponse<List<ProductInfo>> {
        // object2Map from BaseModel turns the SearchBean fields into entries. toMutableMap gives a
        // new map, so the token, user and paging fields can be added without touching the
        // original.
        val map = object2Map(searchBean).toMutableMap()
        // Added after the bean fields, so any token entry replaces a bean entry that has the same
        // key.
        map.putAll(buildTimeTokenRequestMap())
        // user_id, currentpage and pagesize are put last, so they override any entry of the same
        // name from the bean or the token map.
        map.put("user_id", MmkvHelper.getInstance().getObject("userId", String::class.java))
        // Paging is sent as strings: page 2 with size 20 adds currentpage="2" and pagesize="20".
        map.put("currentpage", currentPage.toString())
        map.put("pagesize", pageSize.toString())
        return apiService.searchProduct(map)
    }

    /**
     * 获取市场栋
     * @param cityId
     */
    suspend fun getMarketBuildingList(cityId: String): ApiResponse<List<MarketBuildingInfo>> {
        // cityid is the only field added beyond the time and token fields.
        val map = buildTimeTokenRequestMap()
        map.put("cityid", cityId)
        return apiService.getMarketBuildingList(map)
    }

    /**
     * 获取店铺类型列表
     */
    suspend fun getStoreKindList(): ApiResponse<List<StoreLabelInfo>> {
        // Sends only the fields from buildTimeTokenRequestMap.
        val map = buildTimeTokenRequestMap()
        return apiService.getStoreKindList(map)
    }

    /**
     * 获取商品属性列表
     * @param typeId 商品属性类别id
     */
    suspend fun getProductAttrInfoList(typeId: String): ApiResponse<List<ProductAttrInfo>> {
        val map = buildTimeTokenRequestMap()
        map.put("type_id", typeId)
        return apiService.getProductAttrInfoList(map)
    }

    /**
     * 获取商品筛选属性列表
     */
    suspend fun getProductFilterList(): ApiResponse<List<ProductFilterInfo>> {
        val map = buildTimeTokenRequestMap()
        // The user id is read from storage on each call, so a change of user takes effect on the
        // next request.
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map.put("user_id", userId)
        return apiService.getProductFilterList(map)
    }

    /**
     * 根据楼层获取大门
     * @param floor_id 楼层id
     */
    suspend fun getFloorGate(floor_id: String): ApiResponse<List<MarketBuildingInfo.Build.Gate>> {
        val map = buildTimeTokenRequestMap()
        map.put("floor_id", floor_id)
        return apiService.getFloorGate(map)
    }

    /**
     * 获取banner
     */
    suspend fun getBanner(): ApiResponse<List<BannerBean>> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map.put("user_id", userId)
        return apiService.getBanner(map)
    }

    /**
     * 获取批发商客服id
     * @param shopId 批发商id
     */
    suspend fun getStoreCustomerServiceId(shopId: String): ApiResponse<String> {
        val map = buildTimeTokenRequestMap()
        map.put("shop_id", shopId)
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map.put("user_id", userId)
        return apiService.getStoreCustomerServiceId(map)
    }

    /**
     * 根据type_id获取热搜关键字列表
     * @param type 商品列表类型
     */
    suspend fun getRollKey(type: Int): ApiResponse<List<SearchTextBean>> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map.put("user_id", userId)
        // The type is sent as its decimal string, so 3 becomes type_id="3".
        map.put("type_id", type.toString())
        return apiService.getRollKey(map)
    }

    /**
     * Sends product_psn together with the user id and returns the product id string from the
     * server.
     */
    suspend fun getProductId(productPsn: String): ApiResponse<String> {
        val map = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map.put("user_id", userId)
        map.put("product_psn", productPsn)
        return apiService.getProductId(map)
    }
}
