/*
 * Shows a tabbed pager of live lists, one LiveListSubFragment per product kind, built from the
 * kind's name and id. initView sets up the status bar and click handlers, installs a one-tab
 * placeholder adapter through initList, then asks the view model for the kinds. When
 * createObserver sees a successful result, initVideoListView puts three fixed tabs in front of the
 * returned kinds and swaps in a new adapter. Each adapter reads the list it captured, so the tab
 * titles and pages always follow that list.
 */
package com.belromex.modulebliveplayer.ui

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.util.KeyBroadUtils
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.bean.ProductKindInfo
import com.belromex.modulebliveplayer.databinding.ActivityLiveListBinding
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.ui.DirectFunctionPopWin
import kotlinx.android.synthetic.main.activity_live_list.*

class LiveListActivity : BaseActivity<LiveListVM, ActivityLiveListBinding>() {
    // The synthetic view fields used below, such as lla_viewpager and et_search, come from this
    // layout's import.
    override fun layoutId(): Int {
        return R.layout.activity_live_list
    }


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        lla_iv_more.setOnClickListener {

            onMoreClick()
        }

        // The search screen is reached by route path, and the searchType extra of 3 is passed as
        // given.
        lla_iv_search.setOnClickListener {
            ARouter
                .getInstance()
                .build("/searchModule/searchMain")
                .withInt("searchType", 3)
                .navigation()
        }
        //点击返回
        toolbar.setOnClickListener{
            finish()
        }

        // initList runs before the request, so the pager has a tab to show while the kinds load.
        initList()
        mViewModel.getProductKind()

        // The search key only hides the keyboard. Returning true consumes that action, while any
        // other action returns false so normal handling goes on.
        et_search.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    KeyBroadUtils.hideKeyboard(this@LiveListActivity)
                    return true
                }
                return false
            }

        })
    }



    private fun onMoreClick() {
        val directFunctionPopWin = DirectFunctionPopWin(this)
        directFunctionPopWin.showAtLocation(this.window.decorView, Gravity.BOTTOM, -1, -1)
    }

    override fun createObserver() {
        super.createObserver()
        // Only the success result is handled here, which replaces the placeholder tab. initView asks for it.
        mViewModel.productKindInfoLiveData.observe(this, Observer {  resultState ->
            parseState(resultState,{productKindInfo ->
                initVideoListView(productKindInfo.toMutableList())


            })
        })

    }

    private fun initList() {

        // The placeholder list holds one fixed tab with id 0, the same first entry that
        // initVideoListView adds later.
        val productKindList =  arrayOf(
            ProductKindInfo(0,"", "关注")
        ).toMutableList()


        val mAdapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                //用于填充view
                return LiveListSubFragment.newInstance(
                    productKindList[position].class_name,
                    productKindList[position].class_id
                )
            }

            override fun getCount(): Int {
                return productKindList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return productKindList[position].class_name
            }
        }

        lla_viewpager.adapter = mAdapter
        lla_tabLayout.setupWithViewPager(lla_viewpager)
        // The limit equals the tab count, so the pager keeps every page alive instead of
        // recreating pages while swiping.
        lla_viewpager.offscreenPageLimit = productKindList.size
    }

    // The incoming list is changed in place, and the fixed entries with ids 0, 2 and 3 take
    // positions 0 to 2. For example, 4 kinds from the result become 7 tabs, with those kinds at
    // positions 3 to 6. An empty result still gives 3 tabs.
    fun initVideoListView(productKindInfo : MutableList<ProductKindInfo>){
        productKindInfo.add(0,ProductKindInfo(0,"", "关注"))
        productKindInfo.add(1,ProductKindInfo(2,"", "精选"))
        productKindInfo.add(2,ProductKindInfo(3,"", "上新"))

        // This new adapter replaces the placeholder one and reads from the list built above.
        val mAdapter = object : FragmentStatePagerAdapter(supportFragmentManager
            , BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): Fragment {
                //用于填充view
                return LiveListSubFragment.newInstance(
                    productKindInfo[position].class_name,
                    productKindInfo[position].class_id
                )
            }

            override fun getCount(): Int {
                return productKindInfo.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return productKindInfo[position].class_name
            }
        }
        lla_viewpager.adapter = mAdapter
        // setupWithViewPager is called again so the tabs are rebuilt from the new adapter's
        // getPageTitle values.
        lla_tabLayout.setupWithViewPager(lla_viewpager)
        lla_viewpager.offscreenPageLimit = productKindInfo.size


    }
}
