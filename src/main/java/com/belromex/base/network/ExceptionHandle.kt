package com.belromex.base.network

import com.google.gson.JsonParseException

object ExceptionHandle {
    /** An AppException passes as it is; anything else becomes a parse or network error. */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is JsonParseException -> AppException(1001, "解析错误", e.toString())
        else -> AppException(1002, "网络连接错误，请稍后重试", e?.toString())
    }
}
