package com.belromex.base.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belromex.base.base.viewmodel.BaseViewModel
import com.kingja.loadsir.core.LoadService

/** A BaseVmActivity whose layout is bound with data binding. */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    /** Left uninitialised when the layout is not a binding layout. */
    lateinit var mDatabind: DB

    /** The screen's LoadSir wrapper, registered by the screen itself. */
    var loadSir: LoadService<*>? = null

    override fun initDataBind() {
        // DataBindingUtil.setContentView sets the content view first, so a layout without a
        // binding (null here) is already shown.
        DataBindingUtil.setContentView<DB>(this, layoutId())?.let { mDatabind = it }
    }
}
