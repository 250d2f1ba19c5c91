/*
 * Gson maps a JSON object holding out_list, three counts and an amount onto this immutable data
 * class.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * toout_money arrives as a String, so it must be parsed before any arithmetic.
 */
data class NotOutShipBean(
    @SerializedName("out_list")
    val outList: List<Out>,
    @SerializedName("out_num")
    val outNum: Int,
    @SerializedName("toout_money")
    val tooutMoney: String,
    @SerializedName("toout_num")
    val tooutNum: Int,
    @SerializedName("total_num")
    val totalNum: Int
)
