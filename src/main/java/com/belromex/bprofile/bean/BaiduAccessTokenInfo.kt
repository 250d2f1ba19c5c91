/*
 * Gson-mapped OAuth 2.0 access-token response from Baidu, with each @SerializedName binding a JSON
 * key to a property.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class BaiduAccessTokenInfo(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("session_key")
    val sessionKey: String,
    @SerializedName("session_secret")
    val sessionSecret: String
)
