/*
 * Shows a three-level tree of product attributes in a list and passes the chosen entry back
 * through a shared view model. On lazy load it asks BSelectProductAttributesVM for its list with
 * the argument "1". The observer turns the result into nested AttrNode entries through getEntity
 * and hands them to the adapter. Tapping an entry that has sub entries expands or collapses it.
 * Tapping one without sub entries posts its id and name to FindProductVm and navigates back.
 */
package com.belromex.bfindproduct.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.nav
import com.belromex.base.ext.parseState
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.adapter.ProductAttrAdapter
import com.belromex.bfindproduct.bean.AttrNode
import com.belromex.bfindproduct.bean.ProductAttrInfo
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.databinding.FragmentSubFilterBinding
import com.belromex.bfindproduct.vm.BSelectProductAttributesVM
import com.belromex.bfindproduct.vm.FindProductVm

class SubFilterFragment : BaseFragment<BaseViewModel, FragmentSubFilterBinding>() {


    override fun layoutId() = R.layout.fragment_sub_filter

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            nav().navigateUp()
        }
        initProductKindList()
    }


    /**
     * Created eagerly but nullable, so every use goes through ?. and becomes a no-op if it is ever
     * set to null.
     */
    internal var adapter: ProductAttrAdapter? = ProductAttrAdapter()

    private fun initProductKindList() {
        // The cast holds because the only list given to the adapter is built by getEntity, which
        // adds nothing but AttrNode entries.
        adapter?.setOnItemClickListener { quickAdapter, _, position ->
            (quickAdapter.data[position] as AttrNode).run {
                // The branch looks at the entry's ProductAttrInfo.subList, not at the node's child
                // list. For example, a category with two sub entries toggles open or closed, while
                // an entry with an empty subList counts as a final pick.
                if (productAttrInfo.subList.isNotEmpty()) {
                    adapter?.expandOrCollapse(position)
                } else {
                    // Both view models are scoped to the activity, so the posted selection is
                    // still there for the previous screen after navigateUp.
                    activityVm.productKindSelectedLiveData.postValue(ProductFilterInfo.Property(productAttrInfo.id, productAttrInfo.name))
                    nav().navigateUp()
                }
            }
        }
        //分割线
        requireView().findViewById<RecyclerView>(R.id.fsf_rv_product_kind_list).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)!!)
        })
        requireView().findViewById<RecyclerView>(R.id.fsf_rv_product_kind_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.fsf_rv_product_kind_list).adapter = adapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The result is not returned here; it arrives later through the LiveData observed in
        // createObserver.
        attrVm.getProductAttrInfoList("1")
    }


    private val activityVm by activityViewModels<FindProductVm>()
    private val attrVm by activityViewModels<BSelectProductAttributesVM>()

    override fun createObserver() {
        super.createObserver()

        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        attrVm.productAttrInfoListLiveData.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                adapter?.setList(getEntity(data))
            })
        })
    }

    /**
     * Builds exactly three levels, tagged 1, 2 and 3, and ignores any deeper subList. For example,
     * one category with two subcategories of three values each gives 1 top node, 2 level-2 nodes
     * and 6 leaves, and levels 1 and 2 start collapsed.
     */
    internal fun getEntity(data: List<ProductAttrInfo>): MutableList<BaseNode> {
        return mutableListOf<BaseNode>().apply {
            data.forEach {
                // 分类列表
                add(AttrNode(mutableListOf<BaseNode>().apply {
                    it.subList.forEach {
                        //分类列表
                        add(
                            AttrNode(
                                mutableListOf<BaseNode>().apply {
                                    // Each inner `it` shadows the outer one, so this loop reads
                                    // the level-2 entry's subList.
                                    it.subList.forEach {
                                        // 属性值
                                        add(
                                            AttrNode(
                                                null,
                                                it, 3
                                            )
                                        )
                                    }
                                }, it, 2
                            ).apply { isExpanded = false }
                        )
                    }
                }, it, 1).apply { isExpanded = false })

            }
        }

    }
}
