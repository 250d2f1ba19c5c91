/*
 * Holds one shop's display data from snake_case JSON, and address takes the shop_floor value.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so absent keys stay empty.
 */
data class StoreBean(
        @SerializedName("head_img")
        var imgUrl: String = "",
        @SerializedName("shop_name")
        var name: String = "",
        @SerializedName("shop_id")
        var shopId: String = "",
        @SerializedName("shop_floor")
        var address: String = "",
        @SerializedName("shop_img")
        var shopImg: String = ""

)
