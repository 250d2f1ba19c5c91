/*
 * Gson-mapped order image shaped like Img, with an extra type_id read from JSON for each entry.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class ImgBean(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("show_img") val showImg: String,
    @SerializedName("type_id") val typeId: Int
)
