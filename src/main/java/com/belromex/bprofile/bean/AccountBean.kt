/*
 * Gson-mapped account record whose properties take their values from the snake_case JSON keys
 * named in each @SerializedName.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class AccountBean(
    @SerializedName("acc_img")
    val accImg: String,
    @SerializedName("acc_imgid")
    val accImgid: Int,
    @SerializedName("acc_name")
    val accName: String,
    @SerializedName("acc_no")
    val accNo: String,
    @SerializedName("user_id")
    val userId: Int
)
