package com.belromex.base.callback.loadCallBack

import com.belromex.base.R
import com.kingja.loadsir.callback.Callback

/** LoadSir state while a list loads. */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
