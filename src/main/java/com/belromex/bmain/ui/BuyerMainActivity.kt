/*
 * Hosts the buyer's tabs and starts the device report. initView resolves each tab's fragment
 * through ARouter, adds a menu item whose id is that fragment's index and shows the first tab;
 * only then does it ask for permission to run initDataView. showTab swaps fragments by hide and
 * show, so each tab keeps its state once added. The rationale, denial and never-ask methods are
 * callbacks of the permissions library.
 */
package com.belromex.bmain.ui

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.bmain.R
import com.belromex.bmain.vm.BMainVM
import com.belromex.buyer.BuyerApplication
import com.belromex.res.utils.toast
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_buyer_main.*
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.PermissionRequest
import timber.log.Timber

/**
 * The main screen: bottom tabs, each a fragment of its module got by route. A module that is not in the
 * build has no route, and its tab is left out.
 */
class BuyerMainActivity : BaseVmActivity<BMainVM>() {

    private val tabs = listOf(
        "/bHome/homeMain" to R.string.tab_home,
        "/live/liveList_fragment" to R.string.tab_live,
        "/bLive/cartList" to R.string.tab_cart,
        "/bProfile/profileMain" to R.string.tab_profile
    )
    /**
     * Index i holds the fragment of the menu item with id i.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Null before the first showTab, so that transaction hides nothing.
     */
    private var current: Fragment? = null

    override fun layoutId() = R.layout.activity_buyer_main

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark).statusBarDarkFont(true).init()
        tabs.forEach { (path, title) ->
            (ARouter.getInstance().build(path).navigation() as Fragment?)?.let {
                // Using the current size as id and order keeps ids equal to list indices when a
                // route is skipped: without the live module, cart gets id 1, not 2.
                abm_bnv_tabs.menu.add(0, fragments.size, fragments.size, title)
                fragments.add(it)
            }
        }
        abm_bnv_tabs.setOnItemSelectedListener { showTab(fragments[it.itemId]); true }
        // a second tap on home reloads it
        abm_bnv_tabs.setOnItemReselectedListener { if (it.itemId == 0) EventBus.getDefault().post("BuyerHomeFragment") }
        if (fragments.isNotEmpty()) showTab(fragments[0])
        // The permissions library calls initDataView once the permission is granted, or one of the
        // callbacks below otherwise.
        initDataViewWithPermissionCheck()
    }

    /** Shows a tab's fragment and resumes it (its data loads on first resume); the others are only started. */
    private fun showTab(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The outgoing tab pauses but keeps its views.
        current?.let { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.abm_fl_content, fragment)
        // commitNow applies the change at once, so current matches the screen when this returns.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        current = fragment
    }

    override fun onResume() {
        super.onResume()
        // a kick-out that came without the overlay permission
        (application as BuyerApplication).imKickOutEventListener.run {
            if (isKickOut) {
                // Cleared first, so a later resume does not open login again.
                isKickOut = false
                gotoLogin()
            }
        }
    }

    override fun createObserver() {
        // Errors of the main-module request show their message; success needs no action.
        mViewModel.mainModuleLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {}, { toast(it.errorMsg) })
        })
        // Only success is handled, by logging the number.
        mViewModel.getCycleNumLiveData.observe(this, Observer { resultState ->
            parseState(resultState, { Timber.d("cycle number %s", it) })
        })
    }

    /** Reports the device and its last known location, then asks for the cycle number. */
    fun initDataView() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        var location: Location? = null
        // Without location permission, getLastKnownLocation throws SecurityException; the
        // exception is logged and the report goes on with no fix, sending 0.0 for both
        // coordinates.
        try {
            for (provider in locationManager.getProviders(true)) {
                // The elvis operator stops further lookups once a provider has given a fix.
                location = location ?: locationManager.getLastKnownLocation(provider)
            }
        } catch (e: SecurityException) {
            Timber.w(e)
        }
        mViewModel.editVersion((location?.longitude ?: 0.0).toString(), (location?.latitude ?: 0.0).toString())
        mViewModel.getCycleNum()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the permissions library's handler, so a grant can run initDataView.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onShowRationale(request: PermissionRequest) {
        // Not cancelable, so the request always ends in proceed or cancel.
        AlertDialog.Builder(this)
            .setMessage(R.string.permission_rationale)
            .setPositiveButton(R.string.permission_allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.permission_refuse) { _, _ -> request.cancel() }
            .setCancelable(false)
            .show()
    }

    fun onPermissionDenied() {
        // Denial skips the device report for this run of initView.
        toast(getString(R.string.permission_denied))
    }

    fun onNeverAskAgain() {
        // After a never-ask choice only system settings can grant the permission, so this dialog
        // opens the app's details page.
        AlertDialog.Builder(this)
            .setMessage(R.string.permission_never_ask)
            .setPositiveButton(R.string.permission_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
            .setNegativeButton(R.string.permission_refuse, null)
            .show()
    }
}
