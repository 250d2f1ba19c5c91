/*
 * Gson-mapped image for one product of an order, with the same JSON fields as Img.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class GoodsImg(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("show_img") val showImg: String
)
