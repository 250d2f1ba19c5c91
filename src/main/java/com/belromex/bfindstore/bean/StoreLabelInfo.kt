/*
 * Holds one store label read by Gson; as a StringBean, its getString returns labelName as the
 * label's text.
 */
package com.belromex.bfindstore.bean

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
    override fun getString(): String {
        return labelName
    }

}
