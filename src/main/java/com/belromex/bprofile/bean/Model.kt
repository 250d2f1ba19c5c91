/*
 * Holds one color and size pairing with its sale number, read by Gson through the SerializedName
 * keys.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("color_id")
    val colorId: Int,
    @SerializedName("color_name")
    val colorName: String,
    @SerializedName("sale_num")
    val saleNum: Int,
    @SerializedName("size_id")
    val sizeId: Int,
    @SerializedName("size_name")
    val sizeName: String
)
