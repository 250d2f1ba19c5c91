/*
 * Shows one theme's details: initView reads the theme id from the intent, asks the view model to
 * load it and sets up the product grid. createObserver then turns the loaded result into a header
 * plus list items in the shared adapter. Tapping a product routes to the product detail screen
 * with its id, and the more action opens a popup at the bottom.
 */
package com.belromex.btheme.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.btheme.R
import com.belromex.btheme.adapter.ThemeDetailProductAdapter
import com.belromex.btheme.bean.ThemeDetailInfo
import com.belromex.btheme.databinding.ActivityBThemeDetailBinding
import com.belromex.btheme.vm.BThemeDetailVM
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.ui.DirectFunctionPopWin

@Suppress("DEPRECATION")
class BThemeDetailActivity :
    BaseActivity<BThemeDetailVM, ActivityBThemeDetailBinding>() {

    /**
     * The adapter starts with an empty list so the RecyclerView can attach it before data arrives;
     * createObserver fills it later.
     */
    private val adapter =
        ThemeDetailProductAdapter(R.layout.item_theme_detail_product_view, ArrayList())

    override fun layoutId() = R.layout.activity_b_theme_detail

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
        }.init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // If the extra is missing, the id is 0, and 0 is still sent as subject_id.
        val themeId = intent.getIntExtra("themeId", 0)
        mViewModel.getThemeDetailInfo(themeId)
        initThemeDetailList()
    }

    private fun initThemeDetailList() {
        // Two columns of varying height, matching the 2 passed to the spacing decoration below.
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        findViewById<RecyclerView>(R.id.abfpm_rv_product_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.abfpm_rv_product_list).addItemDecoration(
            SpacesItemDecoration(this@BThemeDetailActivity.dp2px(5), 2)
        )
        findViewById<RecyclerView>(R.id.abfpm_rv_product_list).adapter = adapter
        // The route extra carries the product id as a string.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/productDetail/productDetail")
                .withString("productId", adapter.data[position].productId.toString())
                .navigation()
        }
    }

    private fun getHeaderView(themeDetailInfo: ThemeDetailInfo): View {
        // Inflated against the RecyclerView with attach set to false, so it gets that parent's
        // layout params while the adapter decides where to place it.
        return layoutInflater.inflate(
            R.layout.item_theme_detail_head_view, findViewById<RecyclerView>(
                R.id.abfpm_rv_product_list
            ), false
        ).apply {
            // Inside apply, this is the inflated header view, which Glide is given as its context.
            Glide.with(this)
                .load(themeDetailInfo.showImg)
                .into(findViewById<ImageView>(R.id.itdhv_iv_theme_pic))
            findViewById<TextView>(R.id.itdhv_txt_theme_title).text = themeDetailInfo.subjectName
            findViewById<TextView>(R.id.itdhv_txt_theme_desc).text = themeDetailInfo.subjectDesc
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.themeDetailInfoLiveData.observe(this) {
            parseState(it, {
                // Inside the success lambda, it is the ThemeDetailInfo; the header is added first,
                // then the product list replaces the adapter's data.
                adapter.addHeaderView(getHeaderView(it))
                adapter.setList(it.productList)
            })
        }
    }

    fun onMoreClick(view: View) {
        val directFunctionPopWin = DirectFunctionPopWin(this)
        // The popup is anchored to the window's decor view with bottom gravity; the view argument
        // is not used.
        directFunctionPopWin.showAtLocation(window.decorView, Gravity.BOTTOM, -1, -1)
    }

}
