/*
 * One color-and-size variant parsed by Gson from snake_case keys; number stays mutable, and isSel,
 * which has no serialized name, holds local selection state.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("color_id")
    val colorId: Int,
    @SerializedName("color_name")
    val colorName: String,
    @SerializedName("number")
    var number: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("size_id")
    val sizeId: Int,
    @SerializedName("kc_num")
    val kcNum: Int,
    @SerializedName("size_name")
    val sizeName: String,
    var isSel: Boolean = false
)
