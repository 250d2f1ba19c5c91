/*
 * Builds the VIP store list request and passes it to the Retrofit service. The time-and-token map
 * from BaseModel is extended with the saved user id, the search keyword and the paging values.
 */
package com.belromex.bvipstore.model

import com.belromex.bvipstore.bean.VipStoreInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class ServerModel : BaseModel() {

    private val apiService : ApiService = retrofitManager.create(ApiService::class.java)

    suspend fun getVipStoreList(keyword: String, currentPage: Int, pageSize: Int): ApiResponse<MutableList<VipStoreInfo>> {
        val requestMap = buildTimeTokenRequestMap()
        // Reads the user id saved under the "userId" key, so the request carries the current user.
        val userId: String = MmkvHelper.getInstance().getObject("userId", String::class.java)
        requestMap["user_id"] = userId
        requestMap["keyword"] = keyword
        // Paging values are sent as decimal text, so page 2 with size 10 becomes "2" and "10".
        requestMap["currentpage"] = currentPage.toString()
        requestMap["pagesize"] = pageSize.toString()
        return apiService.getVipStoreList(requestMap)
    }

}
