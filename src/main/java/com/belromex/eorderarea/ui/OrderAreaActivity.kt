/*
 * Shows stores in category tabs. On start it asks OrderAreaVM for the business categories. When
 * they arrive, it prepends an "all" entry and builds one OrderAreaFragment per category inside a
 * ViewPager linked to a TabLayout. typeId, taken from the launch intent, picks the page title and
 * is passed to every fragment.
 */
package com.belromex.eorderarea.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.eorderarea.R
import com.belromex.eorderarea.bean.ClassBean
import com.belromex.eorderarea.databinding.OrderareaActivityOrderAreaBinding
import com.belromex.eorderarea.vm.OrderAreaVM
import com.belromex.res.adapter.TabPageAdapter

class OrderAreaActivity : BaseActivity<OrderAreaVM, OrderareaActivityOrderAreaBinding>() {


    @JvmField
    var typeId: String? = null
    /**
     * Holds the fragments in tab order, so index i always matches mTitleList[i].
     */
    private val mFragments = ArrayList<Fragment>()
    val mTitleList = ArrayList<ClassBean>()

    override fun layoutId() = R.layout.orderarea_activity_order_area

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before typeId is read, because it is what fills the field from the intent.
        ARouter.getInstance().inject(this);
        //初始化沉浸式
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        httpGetData()
        // After this default, any value other than "0" selects the new-products title below.
        if (typeId == null) {
            typeId = "0"
        }
        findViewById<TextView>(R.id.tv_title).text = if ("0" == typeId) "订货专区" else "发现新品"
    }

    override fun createObserver() {
        super.createObserver()

        // The lambda receives the category list, and the title list is rebuilt from scratch on
        // each delivery.
        mViewModel.getBizCategoryLiveData.observe(this, {
            parseState(it, { data ->
                mTitleList.clear();
                // A synthetic first tab with class_id -1 is added ahead of the server's
                // categories, so three server categories give four tabs.
                val bean = ClassBean();
                bean.class_id = -1;
                bean.class_name = "全部";
                mTitleList.add(bean)
                mTitleList.addAll(data)
                httpTab()
            })
        })
    }

    /**
     * 按分类列表创建分页的 Tab
     */
    fun httpTab() {

        val count = mTitleList.size
        for (i in 0 until count) {
            val fragment = OrderAreaFragment()
            val bundle = Bundle()
            // Each fragment receives its category id and the typeId mode only through its
            // arguments bundle.
            bundle.putInt("class_id", mTitleList[i].class_id)
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        //需要viewpager 设置缓存个数
        findViewById<ViewPager>(R.id.view_pager)!!.offscreenPageLimit = mFragments.size
        // The titles are mapped in the same order as mFragments, so each tab label matches its
        // page.
        val titles = mTitleList.map { it.class_name }
        //设置 viewpager 数据
        findViewById<ViewPager>(R.id.view_pager)!!.adapter = TabPageAdapter(
            mFragments,
            titles,
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        //关联 ViewPager
        findViewById<TabLayout>(R.id.magic_indicator).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))


    }


    private fun httpGetData() {
        mViewModel.getBizCategory()
    }

}
