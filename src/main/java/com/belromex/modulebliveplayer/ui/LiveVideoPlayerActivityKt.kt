package com.belromex.modulebliveplayer.ui

import com.belromex.base.network.AppException
import com.belromex.base.state.ResultState

/**
 * onLoading is never invoked; loading and other states are dropped.
 */
fun <T : Any> LiveVideoPlayerActivity.parseState(
    resultState: ResultState<T>,
    onSuccess: ((T) -> Unit),
    onError: ((AppException) -> Unit)?=null,
    onLoading: (() -> Unit)?=null
) {
    // Loading states are ignored here
    when (resultState) {
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> {
            // If onError is null, errors pass silently.
            onError?.invoke(resultState.error)
        }
        else -> {}
    }
}
