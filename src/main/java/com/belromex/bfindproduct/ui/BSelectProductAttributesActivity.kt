/*
 * Shows product attributes for one attribute type as a three-level expandable list, and opens the
 * product search when a leaf is tapped. initView injects the router extras, styles the status bar,
 * asks the view model for the attribute list, and attaches the adapter. createObserver receives
 * the loaded list, and getEntity turns it into a node tree. Tapping a node that has children
 * expands or collapses it. Tapping any other node starts BuyerFindProductMainActivity, passing
 * that node's id under a key chosen from typeId.
 */
package com.belromex.bfindproduct.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.adapter.ProductAttrAdapter
import com.belromex.bfindproduct.bean.AttrNode
import com.belromex.bfindproduct.bean.ProductAttrInfo
import com.belromex.bfindproduct.databinding.ActivityBSelectProductAttributesBinding
import com.belromex.bfindproduct.vm.BSelectProductAttributesVM
import kotlinx.android.synthetic.main.activity_b_select_product_attributes.*

class BSelectProductAttributesActivity :
    BaseActivity<BSelectProductAttributesVM, ActivityBSelectProductAttributesBinding>() {

    // Must parse as an integer, because the leaf click calls toInt on it. For example, "2" selects
    // the extra key "styleId".
    lateinit var typeId: String

    lateinit var name: String

    private var adapter: ProductAttrAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_b_select_product_attributes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before typeId or name is read, because reading a lateinit property before it is
        // set throws.
        ARouter.getInstance().inject(this)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
            init()
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        abspa_txt_title.text = name

        mViewModel.getProductAttrInfoList(typeId)
        adapter = ProductAttrAdapter()
        adapter?.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val attrNode: AttrNode = baseQuickAdapter.data[i] as AttrNode
            // i indexes the adapter's flat data, which includes the children of currently expanded
            // nodes. Only a node with an empty subList starts a search.
            if (attrNode.productAttrInfo.subList.isNotEmpty()) {
                adapter?.expandOrCollapse(i)
            }else{
                // leaf item: open the product search filtered by this attribute
                val type = when(typeId.toInt()){
                    1->"classId"
                    2->"styleId"
                    3->"场合"
                    4->"materialId"
                    else->""
                }
                val intent = Intent(this@BSelectProductAttributesActivity,BuyerFindProductMainActivity::class.java)
                intent.putExtra(type,attrNode.productAttrInfo.id.toString())
                startActivity(intent)
            }
        }
        val context = this
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.gray_divider)!!
        divider.setDrawable(drawable)
        abspa_rv_attr_list.addItemDecoration(divider)
        abspa_rv_attr_list.layoutManager = LinearLayoutManager(context)
        abspa_rv_attr_list.adapter = adapter
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.productAttrInfoListLiveData.observe(this, Observer {
            // Only the success callback is passed, so this code does nothing else with the result.
            parseState(
                it,
                { productAttrInfo ->
                    adapter?.setList(getEntity(productAttrInfo))
                })
        })
    }

    // Level-1 entries become top nodes, their subList items become level-2 nodes, and those nodes'
    // subList items become level-3 leaves with a null child list. Levels 1 and 2 start collapsed,
    // so 2 top entries with 3 children each show 2 rows at first.
    fun getEntity(productAttrInfo: List<ProductAttrInfo>): MutableList<BaseNode> {

        val baseNodes = mutableListOf<BaseNode>()
        for(level1Info in productAttrInfo){
            val level2Nodes = mutableListOf<BaseNode>()

            for (level2Info in level1Info.subList){
                val level3Nodes = mutableListOf<BaseNode>()
                for (level3Info in level2Info.subList){
                    // Any subList of a level-3 entry is not read, so the tree stops at three
                    // levels.
                    level3Nodes.add(AttrNode(null,level3Info, 3))
                }
                val attrNode = AttrNode(level3Nodes,level2Info, 2)
                attrNode.isExpanded = false
                level2Nodes.add(attrNode)
            }
            val attrNode = AttrNode(level2Nodes,level1Info, 1)
            attrNode.isExpanded = false
            baseNodes.add(attrNode)
        }
        return baseNodes
    }
}
