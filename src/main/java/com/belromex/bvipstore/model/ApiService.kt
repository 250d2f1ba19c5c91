/*
 * Declares the form-encoded POST that fetches a page of VIP stores, sending each map entry as a
 * form field.
 */
package com.belromex.bvipstore.model

import com.belromex.bvipstore.bean.VipStoreInfo
import com.belromex.common.bean.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    //传递Map过来
    @FormUrlEncoded
    @POST("IMall/VipShop")
    suspend fun getVipStoreList(@FieldMap requestMap: Map<String, String>): ApiResponse<MutableList<VipStoreInfo>>

}
