/*
 * Shows the product filter list as sectioned, checkable entries and hands the picks to the
 * activity-scoped view model. lazyLoadData asks the view model for the filter list, and the list
 * observer fills the adapter through getEntry only while the adapter is empty. A click checks an
 * entry, except one placeholder in the section named by the type literal, which opens the sub
 * filter screen. The kind picked there comes back through productKindSelectedLiveData and is
 * inserted into, or replaces an entry in, that section. The search button posts the adapter's
 * result for other observers of the shared view model.
 */
package com.belromex.bfindproduct.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.nav
import com.belromex.base.ext.navigateAction
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.adapter.FilterSectionAdapter
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.bean.SectionBean
import com.belromex.bfindproduct.databinding.FragmentFilterMainBinding
import com.belromex.bfindproduct.vm.FindProductVm
import com.belromex.res.divider.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_filter_main.*
import timber.log.Timber

class FilterMainFragment : BaseFragment<FindProductVm, FragmentFilterMainBinding>() {
    /**
     * Scoped to the activity, so the sub filter screen can share the same kind-selected and result
     * LiveData.
     */
    private val activityVm: FindProductVm by activityViewModels()

    val filterAdapter = FilterSectionAdapter(
        R.layout.item_filter_view,
        R.layout.item_filter_section_head_view,
        mutableListOf()
    )

    /**
     * Stays -1 until the entry that opens the sub filter screen is clicked (again after the
     * fragment is made anew); until then the kind-selected observer ignores a replayed pick.
     */
    private var moreKindPosition = -1

    override fun layoutId(): Int = R.layout.fragment_filter_main

    override fun initView(savedInstanceState: Bundle?) {
        initFilterList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Only requests the list; the adapter is filled later by the observer in createObserver.
        activityVm.getProductFilterList()
    }

    private fun initFilterList() {
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.getItem(position).parentName == "\u54c1\u7c7b") {
                val property = (filterAdapter.getItem(position).sectionInfo as ProductFilterInfo.Property)
                if (property.propertyName == "\u66f4\u591a\u54c1\u7c7b...") {
                    moreKindPosition = position
                    nav().navigateAction(R.id.action_filterMainFragment_to_subFilterFragment)
                } else {
                    filterAdapter.setCheckItem(position)
                }
            } else {
                filterAdapter.setCheckItem(position)
            }
        }
        ffm_rv_filter_list.addItemDecoration(
            SpacesItemDecoration(
                requireContext().dp2px(5),
                3
            )
        )

        ffm_rv_filter_list.adapter = filterAdapter

        ffm_btn_reset_filter.setOnClickListener {
            filterAdapter.resetFilter()
        }
        ffm_btn_search_by_filter.setOnClickListener {
            val filterResult = filterAdapter.getFilterResult()
            Timber.d(filterResult.toString())
            // postValue hands the result to the view model; this fragment neither waits for a
            // reply nor clears the checks.
            activityVm.filterResultLiveData.postValue(filterResult)
        }
    }

    override fun createObserver() {
        super.createObserver()
        activityVm.productFilterListLiveData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // the list is re-delivered to the view made again on the way back from the kind tree: keep the picks
                if (filterAdapter.data.isEmpty()) filterAdapter.setList(getEntry(it))
            })
        })

        // 二级目录商品分类的回调
        activityVm.productKindSelectedLiveData.observe(viewLifecycleOwner, Observer {
            if (moreKindPosition < 0) return@Observer
            // With this section first, getEntry gives header 0, placeholder 1 and the navigating
            // placeholder 2. A pick lands at 2 and pushes that placeholder to 3, since 1 has
            // propertyId 0. After a second click (moreKindPosition 3), index 2 holds the earlier
            // pick; if its propertyId isn't 0, it is replaced in place.
            val targetItem = filterAdapter.getItem(moreKindPosition - 1)
            val property = targetItem.sectionInfo as ProductFilterInfo.Property
            val sectionBean = SectionBean(false, "\u54c1\u7c7b", it)
            if (property.propertyId == 0) {
                filterAdapter.addData(moreKindPosition, sectionBean)
                filterAdapter.setCheckItem(moreKindPosition)
            } else {
                filterAdapter.setData(moreKindPosition - 1, sectionBean)
                // Calls setCheckItem only when the entry is not already checked.
                if (!filterAdapter.isCheckedItem(moreKindPosition - 1))
                    filterAdapter.setCheckItem(moreKindPosition - 1)
            }
        })
    }

    /**
     * Builds header-then-items rows; the type-literal section gets two propertyId-0 placeholders
     * instead of its propertyList.
     */
    fun getEntry(list: List<ProductFilterInfo>): List<SectionBean> {
        var data = mutableListOf<SectionBean>()
        list.forEach { filterInfo ->
            val header = SectionBean(true, sectionInfo = filterInfo)
            data.add(header)
            if (filterInfo.typeName == "\u54c1\u7c7b") {
                data.add(
                    SectionBean(
                        false,
                        filterInfo.typeName,
                        ProductFilterInfo.Property(0, "\u5168\u90e8\u54c1\u7c7b")
                    )
                )
                data.add(
                    SectionBean(
                        false,
                        filterInfo.typeName,
                        ProductFilterInfo.Property(0, "\u66f4\u591a\u54c1\u7c7b...")
                    )
                )
            } else {
                filterInfo.propertyList.forEach { itemInfo ->
                    data.add(SectionBean(false, filterInfo.typeName, itemInfo))
                }
            }
        }
        return data
    }
}
