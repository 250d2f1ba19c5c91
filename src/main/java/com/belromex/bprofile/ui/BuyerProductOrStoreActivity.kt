/*
 * Hosts two pages of the buyer's collections, products at position 0 and stores at position 1, in
 * a ViewPager tied to a tab strip. The starting page comes from the "currentPage" intent extra. An
 * edit-mode flag held in BuyerProductOrStoreVM is flipped by toEditModel and mirrored onto the
 * edit label by the observer.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.bprofile.R
import com.belromex.bprofile.databinding.ActivityBuyerProductOrStoreBinding
import com.belromex.bprofile.vm.BuyerProductOrStoreVM
import kotlinx.android.synthetic.main.activity_buyer_product_or_store.*

class BuyerProductOrStoreActivity : BaseActivity<BuyerProductOrStoreVM, ActivityBuyerProductOrStoreBinding> () {
    override fun layoutId(): Int =R.layout.activity_buyer_product_or_store

    override fun initView(savedInstanceState: Bundle?) {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.colorPrimaryDark)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.init()
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {    // 点击返回键 关闭当前页面
                onBackPressed()
            }
        })
        // With this behavior only the page on screen is resumed; the others are held at a lower
        // lifecycle state.
        val pagerAdapter=object : FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
               // getCount keeps positions at 0 and 1, so the else branches here and in
               // getPageTitle just fall back to the product list.
               when(position){
                   0->{
                       return BCollectedProductListFragment()
                   }

                   1->{
                       return BCollectedStoreListFragment()
                   }
                   else->{
                       return BCollectedProductListFragment()
                   }
               }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                when(position){
                    0->{
                        return "商品"
                    }

                    1->{
                        return "档口"
                    }
                    else->{
                        return "商品"
                    }
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }
        abpos_vp_content.adapter=pagerAdapter
        // Defaults to page 0 when the extra is absent; the tab strip attached next takes its
        // titles from getPageTitle.
        abpos_vp_content.setCurrentItem(intent.getIntExtra("currentPage",0))
        abpos_tb_content.setupWithViewPager(abpos_vp_content)

    }

    override fun createObserver() {
        super.createObserver()
        // The label follows the flag: true shows "完成", false shows "编辑".
        mViewModel.isEditModLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                val abpos_txt_edit_product=findViewById<TextView>(R.id.abpos_txt_edit_product)
                abpos_txt_edit_product.setText(if (it){"完成"}else{"编辑"})
            }
        })
    }

    fun toEditModel(view: View) {
        // Flips the flag, treating a value that is not yet set as false; postValue delivers the
        // new value to observers on the main thread afterwards, not during this call.
        mViewModel.isEditModLiveData.postValue(!(mViewModel.isEditModLiveData.value?:false))
    }
}
