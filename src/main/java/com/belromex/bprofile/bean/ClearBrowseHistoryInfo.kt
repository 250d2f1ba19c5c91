/*
 * Carries the view_id of one browse history record to clear.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class ClearBrowseHistoryInfo(
    @SerializedName("view_id")
    val viewId: Int
)
