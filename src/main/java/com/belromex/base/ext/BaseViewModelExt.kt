package com.belromex.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.network.AppException
import com.belromex.base.network.BaseResponse
import com.belromex.base.network.ExceptionHandle
import com.belromex.base.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val LOADING_MESSAGE = "请求网络中..."

/**
 * Runs [block] on the IO dispatcher and posts its outcome to [resultState]: Success with the
 * reply's data when the reply succeeds, otherwise Error with the reply's code and message, or
 * Error with the handled exception. With [isShowDialog] a Loading state comes first.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<out T?>?,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    try {
        val response = withContext(Dispatchers.IO) { block() }
        resultState.postValue(
            when {
                response == null -> ResultState.Error(AppException(-1, null, null))
                response.isSucces() -> ResultState.Success(response.responseData as T)
                else -> ResultState.Error(
                    AppException(response.responseCode, response.responseMsg, response.responseMsg)
                )
            }
        )
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        resultState.postValue(ResultState.Error(ExceptionHandle.handleException(e)))
    }
}

/**
 * Runs [block] on the IO dispatcher and hands the reply's data to [success] when the reply
 * succeeds; a failed reply or an exception goes to [error]. With [isShowDialog] the VM's
 * loadingChange shows a dialog for the duration.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<out T?>?,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job = launchRequest(block, {
    when {
        it == null -> throw AppException(-1, null, null)
        it.isSucces() -> success(it.responseData as T)
        else -> throw AppException(it.responseCode, it.responseMsg, it.responseMsg)
    }
}, error, isShowDialog, loadingMessage)

/** Like request, but hands whatever [block] returns to [success] without checking it. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job = launchRequest(block, success, error, isShowDialog, loadingMessage)

private fun <R> BaseViewModel.launchRequest(
    block: suspend () -> R,
    onResult: (R) -> Unit,
    onError: (AppException) -> Unit,
    isShowDialog: Boolean,
    loadingMessage: String
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    try {
        val result = withContext(Dispatchers.IO) { block() }
        if (isShowDialog) loadingChange.dismissDialog.value = false
        onResult(result)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (isShowDialog) loadingChange.dismissDialog.value = false
        onError(ExceptionHandle.handleException(e))
    }
}

/** Loading shows the activity's dialog; Success and Error close it and call back. */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, { showLoading(it) }, { dismissLoading() }, onSuccess, onError, onLoading)

/** As for activities, with the fragment's own dialog. */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, { showLoading(it) }, { dismissLoading() }, onSuccess, onError, onLoading)

private fun <T> dispatch(
    resultState: ResultState<T>,
    showLoading: (String) -> Unit,
    dismissLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/** For plain fragments (dialogs): no loading UI, only the callbacks. */
fun <T> Fragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}
