package com.belromex.bvideoclip.model

import com.belromex.bvideoclip.bean.ProductKindInfo
import com.belromex.bvideoclip.bean.VideoBean
import com.belromex.bvideoclip.bean.VideoClipInfo
import com.belromex.common.bean.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 视频模块API服务
 */
interface ApiService {

    /**
     * 获取商品种类
     */
    @FormUrlEncoded
    @POST("IProduct/GetBizCategory")
    suspend fun getProductKind(@FieldMap requestMap: MutableMap<String, String>): ApiResponse<List<ProductKindInfo>>

    /**
     * 获取短视频列表
     */
    @FormUrlEncoded
    @POST("IMall/FindVideoClip")
    suspend fun getVideoClipList(@FieldMap requestMap: MutableMap<String, String>): ApiResponse<List<VideoClipInfo>>

    /**
     * 获取视频列表
     */
    @FormUrlEncoded
    @POST("IMall/FindVideo")
    suspend fun getVideoList(@FieldMap requestMap: MutableMap<String, String>): ApiResponse<List<VideoBean>>
}
