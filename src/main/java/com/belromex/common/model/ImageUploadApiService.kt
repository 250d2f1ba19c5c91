package com.belromex.common.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.ImageUploadResult
import com.belromex.common.bean.VideoUploadResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 文件上传接口声明.
 */

interface ImageUploadApiService {

    /**
     * 上传图片文件
     * @param userId 用户ID
     * @param token 访问令牌
     * @param fileRequestBody 图片文件内容
     */
    @Streaming
    @POST("IBase/UploadPcImg/{userid}")
    suspend fun uploadImageFile(
        @Path("userid")userId:String,
        @Query("access_token")token:String,
        @Body fileRequestBody:RequestBody):ApiResponse<ImageUploadResult>

    /**
     * 上传视频文件
     * @param userId 用户ID
     * @param token 访问令牌
     * @param fileType 文件后缀名
     * @param fileRequestBody 视频文件内容
     */
    @Streaming
    @POST("IBase/UploadPcVideo/{userid}")
    suspend fun uploadVideoFile(
        @Path("userid")userId:String,
        @Query("access_token")token:String,
        @Query("fileext")fileType:String,
        @Body fileRequestBody:RequestBody):ApiResponse<VideoUploadResult>

}
