package com.belromex.base.network

/** A failed request: the server's code and message, or a wrapped local error. */
class AppException(var errCode: Int, var error: String?, var errorLog: String?) :
    Exception(error ?: "请求失败") {
    var errorMsg: String = error ?: "请求失败"
}
