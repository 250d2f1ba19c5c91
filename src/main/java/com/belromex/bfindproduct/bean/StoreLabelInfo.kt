/*
 * Store label parsed from JSON by Gson field names; getString returns the label name as its
 * display text.
 */
package com.belromex.bfindproduct.bean

import com.google.gson.annotations.SerializedName
import com.belromex.common.bean.StringBean

data class StoreLabelInfo(
    @SerializedName("label_id")
    val labelId: Int,

    @SerializedName("label_img")
    val labelImg: String,

    @SerializedName("label_name")
    val labelName: String
) : StringBean() {
    override fun getString(): String = labelName
}
