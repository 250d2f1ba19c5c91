/*
 * Gson-mapped product entry tied to an order through orderId, with brand, material, image size,
 * and a list of Model entries.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike Out, totalNum here is a String and the nested list holds Model rather than ShipModel, so
 * the two classes are not interchangeable. skuNum and every price also arrive as strings. imgWidth
 * and imgHeight are integers, so a layout can derive an aspect ratio from them before the image
 * loads.
 */
data class Pro(
    @SerializedName("brand_name")
    val brandName: String,
    @SerializedName("img_height")
    val imgHeight: Int,
    @SerializedName("img_width")
    val imgWidth: Int,
    @SerializedName("material_name")
    val materialName: String,
    @SerializedName("model_list")
    val modelList: List<Model>,
    @SerializedName("order_id")
    val orderId: Int,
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
    @SerializedName("sku_num")
    val skuNum: String,
    @SerializedName("total_price")
    val totalPrice: String,
    @SerializedName("total_num")
    val totalNum: String
)
