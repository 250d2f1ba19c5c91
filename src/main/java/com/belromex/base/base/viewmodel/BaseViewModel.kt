package com.belromex.base.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel : ViewModel() {

    /** Loading dialog requests, observed by BaseVmActivity and BaseVmFragment. */
    val loadingChange = UiLoadingChange()

    inner class UiLoadingChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Boolean>()
    }
}

/**
 * The VM class of a screen: the first generic argument that is a BaseViewModel, found on the
 * nearest generic superclass going up from the screen's own class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> Any.getVmClazz(): Class<VM> {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it) }
            ?.let { return it as Class<VM> }
        cls = cls.superclass
    }
    return BaseViewModel::class.java as Class<VM>
}
