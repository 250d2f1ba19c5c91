/*
 * Feedback type id and name, read by Gson from type_id and type_name.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class FeedbackTypeInfo(
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String
)
