/*
 * Maps one collected product from JSON. Its keys match BrowseHistoryInfo.History except that it
 * has no view_id, so a parsed entry cannot point to a history record.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class CollectedProductInfo(
    @SerializedName("img_height")
    val imgHeight: Int,
    @SerializedName("img_width")
    val imgWidth: Int,
    @SerializedName("is_sell")
    val isSell: Int,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_img")
    val productImg: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("shop_id")
    val shopId: Int
)
