/*
 * Fetches a live room's details by adding the stored user id and the live id to the base model's
 * time-and-token request map.
 */
package com.belromex.res.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.StartLiveBean
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class LiveModel : BaseModel() {
    private val apiService = retrofitManager.create(LiveApiService::class.java)

    /** The live room as the audience enters it. */
    suspend fun getLiveInfo(liveId: String): ApiResponse<StartLiveBean> {
        val map = buildTimeTokenRequestMap()
        // The user id is read from MMKV under the key userId.
        map["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
        map["live_id"] = liveId
        return apiService.getLiveInfo(map)
    }
}
