/*
 * Gson-mapped product image of an order, keyed by order_id and product_id and holding the show_img
 * text.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class Img(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("show_img") val showImg: String
)
