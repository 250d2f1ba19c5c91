/*
 * Gson model of one product entry, mapping snake_case JSON keys onto Kotlin properties through
 * SerializedName.
 */
package com.belromex.bfindproduct.bean

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isVip, isShow and isAct are Int rather than Boolean, so they keep the raw JSON
 * numbers, and iconList holds plain Int codes. sellPrice is text, not a number, and it is the only
 * parameter with a default value, so Kotlin callers may omit it.
 */
data class ProductInfo(
    @SerializedName("head_img")
    val headImg: String,
    @SerializedName("img_height")
    val imgHeight: Int,
    @SerializedName("img_width")
    val imgWidth: Int,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("is_show")
    val isShow: Int,
    @SerializedName("main_label")
    val mainLabel: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_img")
    val productImg: String,
    @SerializedName("product_psn")
    val productPsn: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("sub_label")
    val subLabel: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("is_act")
    val isAct: Int,
    @SerializedName("view_num")
    val viewNum: Int,
    @SerializedName("icon_list")
    val iconList: List<Int>,
    @SerializedName("sell_price")
    val sellPrice: String = ""
) {
}
