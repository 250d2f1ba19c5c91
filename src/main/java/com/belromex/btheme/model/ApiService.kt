/*
 * Retrofit contract for two form-encoded POST calls, one for a theme list and one for a single
 * theme's details. Each call sends the caller's map as form fields and suspends until an
 * ApiResponse arrives.
 */
package com.belromex.btheme.model

import com.belromex.btheme.bean.ThemeDetailInfo
import com.belromex.btheme.bean.ThemeInfo
import com.belromex.common.bean.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("IMember/FindSubject")
    suspend fun getThemeInfoList(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<List<ThemeInfo>>

    @FormUrlEncoded
    @POST("IMember/SubjectInfo")
    suspend fun getThemeDetailInfo(
        @FieldMap requestMap: MutableMap<String, String>
    ): ApiResponse<ThemeDetailInfo>
}
