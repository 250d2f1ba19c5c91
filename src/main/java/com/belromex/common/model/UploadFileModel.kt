/*
 * Uploads an image or video file as a streamed request body, with the user ID and token in the
 * URL. Each overload pair differs only in where the user ID comes from: the stored userId or the
 * caller's argument. The media type, and for video the fileext query, come from the path's
 * extension.
 */
package com.belromex.common.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.ImageUploadResult
import com.belromex.common.bean.VideoUploadResult
import com.belromex.common.network.retrofitManager

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileModel : BaseModel() {
    private val apiService =
        retrofitManager.create(ImageUploadApiService::class.java)

    /**
     * 上传已选择的图片文件
     * @param filePath 文件绝对路径
     */
    suspend fun uploadImage(filePath: String): ApiResponse<ImageUploadResult> {
        // buildUserTokenRequestMap always sets both keys, so the !! lookups below cannot fail.
        val requestMap = buildUserTokenRequestMap()
        val imageRequestBody =
            File(filePath).asRequestBody("image/${getFileSuffix(filePath)}".toMediaType())
        return apiService.uploadImageFile(
            requestMap["userid"]!!,
            requestMap["access_token"]!!,
            imageRequestBody
        )
    }

    /**
     * 上传已选择的图片文件
     * @param filePath 文件绝对路径
     * @param userId 用户ID
     */
    suspend fun uploadImage(filePath: String,userId:String): ApiResponse<ImageUploadResult> {
        val requestMap = buildUserTokenRequestMap(userId)
        val imageRequestBody =
            File(filePath).asRequestBody("image/${getFileSuffix(filePath)}".toMediaType())
        return apiService.uploadImageFile(
            requestMap["userid"]!!,
            requestMap["access_token"]!!,
            imageRequestBody
        )
    }

    /**
     * 上传已选择的视频文件
     * @param filePath 文件绝对路径
     */
    suspend fun uploadVideo(filePath: String): ApiResponse<VideoUploadResult> {
        val requestMap = buildUserTokenRequestMap()
        // For /x/clip.mp4 this gives mp4, which is sent as video/mp4 and as fileext. For a path
        // with no dot, lastIndexOf returns -1, so fileType is the whole path.
        val indexOfLastDot = filePath.lastIndexOf(".")
        val fileType = filePath.substring(indexOfLastDot + 1)
        val videoRequestBody =
            File(filePath).asRequestBody("video/${fileType}".toMediaType())
        return apiService.uploadVideoFile(
            requestMap["userid"]!!,
            requestMap["access_token"]!!,
            fileType,
            videoRequestBody
        )
    }

    /**
     * 上传已选择的视频文件
     * @param filePath 文件绝对路径
     * @param userId 用户ID
     */
    suspend fun uploadVideo(filePath: String,userId: String): ApiResponse<VideoUploadResult> {
        val requestMap = buildUserTokenRequestMap(userId)
        val indexOfLastDot = filePath.lastIndexOf(".")
        val fileType = filePath.substring(indexOfLastDot + 1)
        val videoRequestBody =
            File(filePath).asRequestBody("video/${fileType}".toMediaType())
        return apiService.uploadVideoFile(
            requestMap["userid"]!!,
            requestMap["access_token"]!!,
            fileType,
            videoRequestBody
        )
    }

    /**
     * 获取文件后缀名
     */
    private fun getFileSuffix(filePath: String): String{
        // The dot must come after the last slash to count. /a/b.png gives png, while /a.d/photo or
        // a name with no dot gives an empty suffix, which falls back to jpeg so image/jpeg is
        // sent.
        val indexOfLastDot = filePath.lastIndexOf(".")
        val suffix = if (indexOfLastDot > filePath.lastIndexOf("/")) filePath.substring(indexOfLastDot + 1) else ""
        return if (suffix.isEmpty()) "jpeg" else suffix
    }
}
