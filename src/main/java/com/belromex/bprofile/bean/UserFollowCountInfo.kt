/*
 * Pairs an item's id and name with its count, read by Gson from snake_case keys.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class UserFollowCountInfo(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_name")
    val itemName: String,
    @SerializedName("item_num")
    val itemNum: Int
)
