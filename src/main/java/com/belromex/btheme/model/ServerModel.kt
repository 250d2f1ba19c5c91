/*
 * Builds form field maps for the two theme endpoints and hands them to a Retrofit-created
 * ApiService. Each call starts from the map that buildTimeTokenRequestMap returns, then adds the
 * user id stored under "userId" and its own arguments.
 */
package com.belromex.btheme.model

import com.belromex.btheme.bean.ThemeDetailInfo
import com.belromex.btheme.bean.ThemeInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class ServerModel : BaseModel() {

    private val apiService: ApiService = retrofitManager.create(ApiService::class.java)

    suspend fun getThemeInfoList(
        keyword: String,
        currentPage: Int,
        pageSize: Int
    ): ApiResponse<List<ThemeInfo>> {
        // Numbers are sent as decimal strings because the fields are String to String; for
        // example, page 2 of size 20 becomes currentpage=2 and pagesize=20.
        return apiService.getThemeInfoList(buildTimeTokenRequestMap().also {
            it["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
            it["keyword"] = keyword
            it["currentpage"] = currentPage.toString()
            it["pagesize"] = pageSize.toString()
        })
    }

    suspend fun getThemeDetailInfo(themeId: Int): ApiResponse<ThemeDetailInfo> {
        return apiService.getThemeDetailInfo(buildTimeTokenRequestMap().also {
            it["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
            it["subject_id"] = themeId.toString()
        })
    }
}
