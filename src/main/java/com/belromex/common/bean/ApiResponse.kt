package com.belromex.common.bean

import com.belromex.base.network.BaseResponse

/** The server's reply envelope; a reply succeeds when responseCode is 1. */
data class ApiResponse<T>(
    override val responseCode: Int,
    override val responseMsg: String,
    val responseCount: Int,
    override val responseData: T
) : BaseResponse<T>() {
    override fun isSucces(): Boolean = responseCode == 1
}
