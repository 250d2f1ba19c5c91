package com.belromex.base.callback.loadCallBack

import com.belromex.base.R
import com.kingja.loadsir.callback.Callback

/** LoadSir state for an empty list. */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
