/*
 * Holds one live entry as Gson reads it from snake_case JSON keys through @SerializedName, with
 * its own list of Product records. Start and end times stay raw strings, and productNum is stored
 * apart from productList, with nothing keeping the two in step.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

/**
 * The fields have no defaults, so Gson builds this class without its constructor, and a missing
 * key can leave null in a non-null field.
 */
data class Part8(
        @SerializedName("end_time")
        val endTime: String,
        @SerializedName("live_id")
        val liveId: Int,
        @SerializedName("live_img")
        val liveImg: String,
        @SerializedName("live_name")
        val liveName: String,
        @SerializedName("product_list")
        val productList: List<Product>,
        @SerializedName("product_num")
        val productNum: Int,
        @SerializedName("room_no")
        val roomNo: String,
        @SerializedName("shop_id")
        val shopId: Int,
        @SerializedName("start_time")
        val startTime: String,
        @SerializedName("type_id")
        val typeId: Int,
        @SerializedName("live_state")
        val liveState: Int,
        @SerializedName("person_num")
        val personNum: Int
)
