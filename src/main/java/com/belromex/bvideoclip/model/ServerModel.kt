/*
 * Builds the form maps for the video module's endpoints and passes them to the Retrofit
 * ApiService, returning each ApiResponse unchanged. Every map starts from
 * buildTimeTokenRequestMap(). The two list calls also add the userId read through MmkvHelper, plus
 * paging fields.
 */
package com.belromex.bvideoclip.model

import com.belromex.bvideoclip.bean.ProductKindInfo
import com.belromex.bvideoclip.bean.VideoBean
import com.belromex.bvideoclip.bean.VideoClipInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class ServerModel : BaseModel() {

    /**
     * Created once per ServerModel from the shared retrofitManager.
     */
    private val apiService: ApiService = retrofitManager.create(ApiService::class.java)

    suspend fun getProductKind(): ApiResponse<List<ProductKindInfo>> {
        return apiService.getProductKind(buildTimeTokenRequestMap())
    }

    /**
     * key is the form key of typeId: "type_id" for the fixed tabs, "class_id" for a category.
     */
    suspend fun getVideoClipList(
        currentPage: Int,
        pageSize: Int,
        typeId: Int,
        key: String
    ): ApiResponse<List<VideoClipInfo>> {
        return apiService.getVideoClipList(buildTimeTokenRequestMap().also {
            it["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
            // For example, typeId 3 with key "type_id" sends type_id=3, while the same call with
            // "class_id" sends class_id=3.
            it[key] = typeId.toString()
            it["currentpage"] = currentPage.toString()
            it["pagesize"] = pageSize.toString()
        })
    }

    suspend fun getVideoList(currentPage: Int, typeId: Int): ApiResponse<List<VideoBean>> {
        return apiService.getVideoList(buildTimeTokenRequestMap().also {
            it["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
            it["type_id"] = typeId.toString()
            it["currentpage"] = currentPage.toString()
            // Page size is fixed at 10 here, while getVideoClipList takes it from the caller.
            it["pagesize"] = "10"
        })
    }
}
