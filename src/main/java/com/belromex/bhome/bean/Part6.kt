/*
 * One live entry of the home data's part6 list, read by Gson.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

/**
 * Start and end times and the room number stay raw strings, so any parsing or time comparison is
 * left to callers.
 */
data class Part6(
        @SerializedName("end_time")
        val endTime: String,
        @SerializedName("live_id")
        val liveId: Int,
        @SerializedName("live_img")
        val liveImg: String,
        @SerializedName("live_name")
        val liveName: String,
        @SerializedName("room_no")
        val roomNo: String,
        @SerializedName("shop_id")
        val shopId: Int,
        @SerializedName("start_time")
        val startTime: String,
        @SerializedName("type_id")
        val typeId: Int
)
