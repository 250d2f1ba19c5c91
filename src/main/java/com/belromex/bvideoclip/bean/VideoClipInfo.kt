/*
 * Describes one product clip as an immutable value: the product, its shop, image size, VIP flag
 * and video URLs, with JSON keys mapped by Gson through @SerializedName.
 */
package com.belromex.bvideoclip.bean

import com.google.gson.annotations.SerializedName

/**
 * isVip stays the raw Int from JSON rather than a Boolean, so callers must read its values
 * themselves, and shopFloor is kept as text.
 */
data class VideoClipInfo(
    @SerializedName("head_img")
    val headImg: String,
    @SerializedName("img_height")
    val imgHeight: Int,
    @SerializedName("img_width")
    val imgWidth: Int,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("product_desc")
    val productDesc: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_img")
    val productImg: String,
    @SerializedName("product_psn")
    val productPsn: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("shop_floor")
    val shopFloor: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("video_img")
    val videoImg: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("view_num")
    val viewNum: Int
)
