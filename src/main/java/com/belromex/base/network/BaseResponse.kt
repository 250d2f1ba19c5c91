package com.belromex.base.network

/**
 * The server's reply envelope as request() reads it. The members are properties, so that a data
 * class such as ApiResponse can override them with its own constructor fields.
 */
abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean
    abstract val responseData: T
    abstract val responseCode: Int
    abstract val responseMsg: String
}
