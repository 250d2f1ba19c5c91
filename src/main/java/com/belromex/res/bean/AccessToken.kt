package com.belromex.res.bean

/**
 * WeChat's OAuth answer to a login code.
 */
data class AccessToken(val access_token: String, val openid: String)
