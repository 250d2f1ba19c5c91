/*
 * Gson-mapped advertisement record in which each @SerializedName ties a snake_case JSON key, such
 * as link_url, to its camelCase property.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class ADInfo(
    @SerializedName("adert_title")
    val adertTitle: String,
    @SerializedName("aim_id")
    val aimId: Int,
    @SerializedName("big_img")
    val bigImg: String,
    @SerializedName("link_url")
    val linkUrl: String,
    @SerializedName("show_img")
    val showImg: String,
    @SerializedName("type_id")
    val typeId: Int
)
