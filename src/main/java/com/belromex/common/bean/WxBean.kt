package com.belromex.common.bean

import com.google.gson.annotations.SerializedName

/** The WeChat pay order the server signs. */
data class WxBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package") val packageX: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
