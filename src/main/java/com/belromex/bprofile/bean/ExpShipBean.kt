/*
 * Shipment record read by Gson from the JSON keys named in each SerializedName.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ExpShipBean(
        @SerializedName("ship_id")
        var shipId: Int = 0,
        @SerializedName("will_id")
        var willId: Int = 0,
        @SerializedName("ship_name")
        var shipName: String = "",
        @SerializedName("exp_time")
        var expTime: String = "",
        @SerializedName("exp_no")
        var expNo: String = "",
        @SerializedName("is_rec")
        var isrec: Boolean = false
)
