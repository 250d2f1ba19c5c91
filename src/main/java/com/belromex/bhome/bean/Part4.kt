/*
 * An advert record read by Gson: title, ids, two image strings, a link URL and a numeric type.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

/**
 * Keys match exactly, so adert_title differs from advert_id and must stay spelled as is.
 */
data class Part4(
        @SerializedName("adert_title")
        val adertTitle: String,
        @SerializedName("advert_id")
        val advertId: Int,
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
