/*
 * Gson model of a theme detail response, where each SerializedName maps a snake_case JSON key to a
 * Kotlin property. Its products feed ThemeDetailProductAdapter, which uses imgWidth and imgHeight
 * for the picture's aspect ratio and hides any label whose text is empty.
 */
package com.belromex.btheme.bean

import com.google.gson.annotations.SerializedName

data class ThemeDetailInfo(
    @SerializedName("product_list")
    val productList: List<Product>,
    @SerializedName("show_img")
    val showImg: String,
    @SerializedName("show_url")
    val showUrl: String,
    @SerializedName("subject_desc")
    val subjectDesc: String,
    @SerializedName("subject_id")
    val subjectId: Int,
    @SerializedName("subject_name")
    val subjectName: String,
    @SerializedName("type_id")
    val typeId: Int
) {
    /**
     * imgWidth is the divisor when ThemeDetailProductAdapter scales the card height.
     */
    data class Product(
        @SerializedName("img_height")
        val imgHeight: Int,
        @SerializedName("img_width")
        val imgWidth: Int,
        @SerializedName("main_label")
        val mainLabel: String,
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("product_title")
        val productTitle: String,
        @SerializedName("shop_id")
        val shopId: Int,
        @SerializedName("shop_name")
        val shopName: String,
        @SerializedName("show_img")
        val showImg: String,
        @SerializedName("sub_label")
        val subLabel: String
    )
}
