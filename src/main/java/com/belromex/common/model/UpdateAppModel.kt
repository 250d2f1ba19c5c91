/*
 * Fetches app update info from a caller-supplied URL. Retrofit's @Url replaces the base path, and
 * no token parameters are added.
 */
package com.belromex.common.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.UpdateInfo
import com.belromex.common.network.retrofitManager

class UpdateAppModel : BaseModel() {
    private val apiService =
        retrofitManager.create(UpdateAppApiService::class.java)

    /**
     * 获取APP更新信息
     */
    suspend fun getUpdateInfo(url:String): ApiResponse<UpdateInfo> {
        return apiService.getUpdateInfo(url)
    }
}
