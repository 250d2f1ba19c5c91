package com.belromex.base.state

import com.belromex.base.network.AppException

/** The state of one request, as posted by request() and read by parseState(). */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
