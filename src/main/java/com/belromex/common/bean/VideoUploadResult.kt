/*
 * Id and URL the server returns for an uploaded video.
 */
package com.belromex.common.bean

data class VideoUploadResult(val video_id: Int, val video_url: String)
