package com.belromex.res.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.StartLiveBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The live-room lookup the res library makes for screens outside the live module. */
interface LiveApiService {
    @FormUrlEncoded
    @POST("ishop/LiveInfo")
    suspend fun getLiveInfo(@FieldMap requestMap: MutableMap<String, String>): ApiResponse<StartLiveBean>
}
