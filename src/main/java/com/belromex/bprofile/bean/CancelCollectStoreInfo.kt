/*
 * Carries the shop_id of a store whose collection is cancelled.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class CancelCollectStoreInfo(
    @SerializedName("shop_id")
    val shopId: Int
)
