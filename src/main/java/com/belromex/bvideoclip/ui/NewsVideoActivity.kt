/*
 * Shows a toolbar over a TabLayout linked to a ViewPager with a single tab, a VideoListFragment
 * created with argument 0. The "page" intent extra picks the starting tab.
 */
package com.belromex.bvideoclip.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.vm.BVideoClipVM
import com.belromex.res.adapter.TabPageAdapter
import kotlinx.android.synthetic.main.activity_b_videos.*

class NewsVideoActivity : BaseVmActivity<BVideoClipVM>(){

    var index=0


    override fun layoutId()= R.layout.activity_b_videos

    override fun initView(savedInstanceState: Bundle?) {
        // ARouter injection runs first, but index is read by hand from the intent on the next
        // line.
        ARouter.getInstance().inject(this)
        index=intent.getIntExtra("page",0)

        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        toolbar.setNavigationOnClickListener{
            onBackPressed()
        }
        // The fragment list and the title list are parallel, so each tab title pairs with the page
        // at the same position.
        abvc_vp_content.adapter=TabPageAdapter(
            mutableListOf(//Activity直接引用不同的Fragment
                VideoListFragment.newInstance(0)
            ),
            listOf("寻衣问道"),
            supportFragmentManager
        )
        abvc_tb_content.setupWithViewPager(abvc_vp_content);//TabLayout联动ViewPager
        // There is only one page, so ViewPager clamps any index above 0 to that page.
        abvc_vp_content.currentItem=index
    }

    // Nothing is observed here, because this screen loads no data through its own view model.
    override fun createObserver() {

    }
}
