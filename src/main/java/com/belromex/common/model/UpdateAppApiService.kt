package com.belromex.common.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.UpdateInfo

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * 更新APP接口声明.
 */

interface UpdateAppApiService {
    /**
     * 获取APP更新信息
     */
    @GET
    suspend fun getUpdateInfo(@Url url:String):ApiResponse<UpdateInfo>

}
