/*
 * Store entry read by Gson from the JSON keys named in each SerializedName.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * newNum comes from the onnew_num key, not a key named after it.
 */
data class CollectedStoreInfo(
    @SerializedName("head_img") val headImg: String,
    @SerializedName("is_cert") val isCert: Int,
    @SerializedName("onnew_num") val newNum: Int,
    @SerializedName("shop_floor") val shopFloor: String,
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("shop_name") val shopName: String
)
