/*
 * Describes one video as an immutable value: its description, counts, image size and media URLs,
 * with Gson mapping snake_case JSON keys to camelCase properties.
 */
package com.belromex.bvideoclip.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can leave a field null or zero.
 */
data class VideoBean(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("good_num")
    val goodNum: Int,
    @SerializedName("img_height")
    val imgHeight: Int,
    @SerializedName("img_width")
    val imgWidth: Int,
    @SerializedName("video_desc")
    val videoDesc: String,
    @SerializedName("video_id")
    val videoId: Int,
    @SerializedName("video_img")
    val videoImg: String,
    @SerializedName("video_name")
    val videoName: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("view_num")
    val viewNum: Int
)
