/*
 * Gson fills this invite code, its number and shop id from snake_case JSON keys.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class InviteCodeBean(
    @SerializedName("invite_code")
    val inviteCode: String,
    @SerializedName("invite_num")
    val inviteNum: Int,
    @SerializedName("shop_id")
    val shopId: Int
)
