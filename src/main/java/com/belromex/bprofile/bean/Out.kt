/*
 * Gson-mapped record for a product line that carries its own model list plus per-product totals;
 * Gson reads the snake_case JSON keys into the camelCase properties below.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices are kept as strings while totalNum is an Int, so arithmetic on prices needs explicit
 * parsing. Gson fills properties reflectively, so a missing key can leave a non-null property
 * null.
 */
data class Out(
    @SerializedName("model_list")
    val modelList: List<ShipModel>,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_img")
    val productImg: String,
    @SerializedName("product_psn")
    val productPsn: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("sell_price")
    val sellPrice: String,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("total_price")
    val totalPrice: String
)
