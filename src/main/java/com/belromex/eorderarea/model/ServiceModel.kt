/*
 * Wraps ApiService for the view model. Each method starts from the map returned by
 * buildTimeTokenRequestMap, adds its own fields and then awaits the matching suspend endpoint.
 */
package com.belromex.eorderarea.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.bean.ClassBean
import com.belromex.eorderarea.bean.OrderAreaBean

class ServiceModel : BaseModel() {

    /**
     * The Retrofit client is created once per ServiceModel from the shared retrofitManager.
     */
    private val apiService = retrofitManager.create(ApiService::class.java)

    suspend fun getBizCategory(): ApiResponse<MutableList<ClassBean>> {
        val map = buildTimeTokenRequestMap()
        return apiService.getBizCategory(map)
    }

    /**
     * Every value, including the page number and page size, travels as a string under a key equal
     * to the parameter name, for example currentpage "1" and pagesize "10".
     */
    suspend fun findBook(user_id: String, class_id: String, currentpage: String, pagesize: String, type_id: String) : ApiResponse<MutableList<OrderAreaBean>>{
        val map = buildTimeTokenRequestMap()
        map["user_id"] = user_id
        map["class_id"] = class_id
        map["currentpage"] = currentpage
        map["pagesize"] = pagesize
        map["type_id"] = type_id
        return apiService.findBook(map)
    }

    /**
     * Sends the same user, class and type fields as findBook but with no paging fields.
     */
    suspend fun getGoodShop(user_id: String, class_id: String, type_id: String): ApiResponse<MutableList<BarnerBean>>{
        val map = buildTimeTokenRequestMap()
        map["user_id"] = user_id
        map["class_id"] = class_id
        map["type_id"] = type_id
        return apiService.getGoodShop(map)
    }
}
