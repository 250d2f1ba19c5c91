/*
 * Shows the user's delivery addresses in a swipeable list and handles editing, adding, deleting
 * and picking a default. Data comes from DeliverAddressVM: the list is fetched again on every
 * onResume and after a default address is set, and createObserver turns each result into either
 * the filled list or LoadSir's empty screen. Each row's right swipe menu has two items whose order
 * sets what a tap does. Taps on a row's child views, and addNewAddress, open
 * EditDeliveryAddressActivity.
 */
package com.belromex.bprofile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.DeliveryAddressAdapter
import com.belromex.bprofile.databinding.ActivityDeliveryAddressBinding
import com.belromex.bprofile.vm.DeliverAddressVM

class DeliveryAddressActivity : BaseActivity<DeliverAddressVM, ActivityDeliveryAddressBinding>() {

    private val adapter = DeliveryAddressAdapter(arrayListOf())
    override fun layoutId() = R.layout.activity_delivery_address

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            setResult(RESULT_OK)
            onBackPressed()
        }
        // LoadSir wraps the list, and its retry callback fetches the list again. The observers and
        // the delete branch use loadSir!!, so it must be set before any result or delete arrives.
        loadSir = LoadSir.getDefault().register(findViewById<SwipeRecyclerView>(R.id.add_rv_address_list)) { mViewModel.getDeliveryAddressList() }
        findViewById<SwipeRecyclerView>(R.id.add_rv_address_list).addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
            .also { it.setDrawable(ContextCompat.getDrawable(this, R.drawable.gray_divider)!!) })
        // The tapped row's item is passed as the "deliverInfo" extra, so the editor opens with
        // that address.
        adapter.setOnItemChildClickListener { _, _, position ->
            startActivity(
                Intent(this, EditDeliveryAddressActivity::class.java)
                    .putExtra("deliverInfo", adapter.getItem(position))
            )
        }
        // The items are added in this order, so the default button is menu position 0 and delete
        // is position 1.
        val creator = SwipeMenuCreator { _, rightMenu, _ ->
            //设置为默认地址
            val defaultAddress = SwipeMenuItem(this)
            defaultAddress.setBackgroundColorResource(R.color.colorAccent)
            defaultAddress.setText("设为默认")
            defaultAddress.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            defaultAddress.setWidth(dp2px(68))
            defaultAddress.setTextColorResource(R.color.colorPrimary)
            defaultAddress.setTextSize(13)
            rightMenu.addMenuItem(defaultAddress)
            //删除
            val deleteAddress = SwipeMenuItem(this)
            deleteAddress.setBackgroundColorResource(R.color.textColorPrimary)
            deleteAddress.setText("删除")
            deleteAddress.setTextColorResource(R.color.colorPrimary)
            deleteAddress.setTextSize(13)
            deleteAddress.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            deleteAddress.setWidth(dp2px(68))
            rightMenu.addMenuItem(deleteAddress)
        }
        findViewById<SwipeRecyclerView>(R.id.add_rv_address_list).setSwipeMenuCreator(creator)
        findViewById<SwipeRecyclerView>(R.id.add_rv_address_list).setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            // Only position 0 sets the default; any other position is treated as delete.
            if (menuBridge.position == 0) {
                mViewModel.setDefaultAddress(adapter.getItem(adapterPosition).addressId)
            } else {
                // The delete request goes out and the row is removed at once, without waiting for
                // a result or fetching the list again. With one address left, removing it empties
                // adapter.data, so the empty screen is shown.
                mViewModel.deleteAddress(adapter.getItem(adapterPosition).addressId)
                adapter.remove(adapter.getItem(adapterPosition))
                if (adapter.data.isEmpty()) {
                    loadSir!!.showCallback(EmptyCallback::class.java)
                }
            }
        }
        findViewById<SwipeRecyclerView>(R.id.add_rv_address_list).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume fetches the list on first display and again after returning
        // from the editor, so edits show up.
        mViewModel.getDeliveryAddressList()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.deliverAddressListLiveData.observe(this, Observer {
            parseState(it, { list ->
                if (list.isEmpty()) {
                    loadSir!!.showCallback(EmptyCallback::class.java)
                } else {
                    loadSir!!.showSuccess()
                    adapter.setList(list)
                }
            })
        })
        mViewModel.defaultAddressLiveData.observe(this, Observer {
            parseState(it, {
                // The list is fetched again after a successful default change, so the rows show
                // the new default.
                mViewModel.getDeliveryAddressList()
            })
        })
    }

    /**
     * Opens the editor without the "deliverInfo" extra, unlike a row tap, so it starts with no
     * existing address.
     */
    fun addNewAddress(view: View) {
        startActivity(Intent(this, EditDeliveryAddressActivity::class.java))
    }
}
