/*
 * Holds a product from Gson with its SKU list, plus selection fields that can change in place.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName

/**
 * isSel and selCount have no serialized-name mapping and default to false and 0; batchNum reads
 * batch_num and defaults to 1 only when built in Kotlin.
 */
data class Pro(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_img")
    val productImg: String,
    @SerializedName("product_psn")
    val productPsn: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("real_price")
    val realPrice: String,
    @SerializedName("sell_price")
    val sellPrice: String,
    @SerializedName("sku_list")
    val skuList: MutableList<Sku>,
    var isSel:Boolean = false ,
    var selCount:Int = 0,
    @SerializedName("batch_num")
    var batchNum:Int=1
)
