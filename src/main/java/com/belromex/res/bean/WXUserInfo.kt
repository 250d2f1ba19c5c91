package com.belromex.res.bean

/**
 * A WeChat user's profile, handed to the login with the access token it was read with.
 */
data class WXUserInfo(val openid: String, val unionid: String?, val nickname: String, val sex: Int, val headimgurl: String?) {
    var accessToken: String = ""
}
