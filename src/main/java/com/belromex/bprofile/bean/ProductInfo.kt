/*
 * Gson-mapped product summary that pairs product fields with its shop (shopId, shopName), its
 * labels, a view count and a head image.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * isVip, isAct and productType are plain Ints rather than Booleans or enums, so callers compare
 * them against numeric codes that this class does not define. Gson reads the properties
 * reflectively, so a key absent from the JSON leaves an Int at 0 and can leave a String property
 * null despite its non-null type.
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
    val viewNum: Int
)
