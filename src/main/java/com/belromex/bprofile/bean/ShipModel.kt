/*
 * Holds one colour-and-size line of a shipment, with Gson mapping each snake_case JSON key onto a
 * camelCase property through @SerializedName.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class ShipModel(
    @SerializedName("color_id")
    val colorId: Int,
    @SerializedName("color_name")
    val colorName: String,
    @SerializedName("out_num")
    val outNum: Int,
    @SerializedName("sale_num")
    val saleNum: Int,
    @SerializedName("size_id")
    val sizeId: Int,
    @SerializedName("size_name")
    val sizeName: String,
    @SerializedName("sku_price")
    val skuPrice: String,
    @SerializedName("toout_num")
    val tooutNum: Int,

    var num: Int = 0
)
