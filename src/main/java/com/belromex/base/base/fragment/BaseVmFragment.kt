/*
 * Gives a fragment its VM, a loading dialog and a one-time lazy load, tied to two lifetimes. The
 * VM and the isFirst flag belong to the fragment instance and survive a view being destroyed and
 * rebuilt. The LiveData observers and the dialog belong to one view and are set up again on each
 * onViewCreated. The VM is assigned before initView and createObserver run, so both hooks can read
 * mViewModel.
 */
package com.belromex.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.base.viewmodel.getVmClazz
import com.belromex.base.event.EventViewModel

/**
 * Base fragment with a VM. Each created view: the VM, the loading observers, initView, then
 * createObserver. lazyLoadData runs once per fragment instance, on its first resume.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    /** The app-wide event VM. */
    val eventViewModel: EventViewModel get() = EventViewModel.instance

    /**
     * Not reset in onDestroyView, so coming back from the back stack rebuilds the view without
     * loading again.
     */
    private var isFirst = true

    private var loadingDialog: AlertDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so a rebuilt view gets the same VM back.
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>())
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    open fun showLoading(message: String = "请求网络中...") {
        val dialog = loadingDialog
            ?: AlertDialog.Builder(requireContext()).setCancelable(false).create().also { loadingDialog = it }
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        dismissLoading()
        // Dropped so the next view builds a fresh dialog instead of reusing this one.
        loadingDialog = null
        super.onDestroyView()
    }
}
