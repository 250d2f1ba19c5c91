/*
 * Carries the product_id of a product whose collection is cancelled.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class CancelCollectProductInfo(
    @SerializedName("product_id")
    val productId: Int
)
