package com.belromex.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belromex.base.base.viewmodel.BaseViewModel

/** A BaseVmFragment whose layout is bound with data binding. */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    /** Left uninitialised when the layout is not a binding layout. */
    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate returns null (and drops the view) for a layout without a binding; inflate plainly then.
        val binding = DataBindingUtil.inflate<DB>(inflater, layoutId(), container, false)
            ?: return super.onCreateView(inflater, container, savedInstanceState)
        mDatabind = binding
        return binding.root
    }
}
