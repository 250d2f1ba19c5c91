/*
 * Gson maps one theme record here: its cover image and link, id, name, type and the products it
 * groups. Each SerializedName ties a snake_case JSON key to the camelCase property that reads it.
 */
package com.belromex.btheme.bean

import com.google.gson.annotations.SerializedName

data class ThemeInfo(
    @SerializedName("product_list")
    val productList: List<Product>,
    @SerializedName("show_img")
    val showImg: String,
    @SerializedName("show_url")
    val showUrl: String,
    @SerializedName("subject_id")
    val subjectId: Int,
    @SerializedName("subject_name")
    val subjectName: String,
    @SerializedName("type_id")
    val typeId: Int
) {
    data class Product(
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("product_title")
        val productTitle: String,
        @SerializedName("show_img")
        val showImg: String,
        @SerializedName("subject_id")
        val subjectId: Int
    )
}
