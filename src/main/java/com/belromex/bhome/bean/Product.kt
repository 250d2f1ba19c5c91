/*
 * Holds one entry of Part8's productList as Gson parses it: a product id, an image string and that
 * image's width and height.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

data class Product(
        @SerializedName("img_height")
        val imgHeight: Int,
        @SerializedName("img_width")
        val imgWidth: Int,
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("product_img")
        val productImg: String
)
