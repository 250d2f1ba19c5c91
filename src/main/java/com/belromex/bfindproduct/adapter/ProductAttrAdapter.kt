/*
 * Shows AttrNode trees as a three-level list, routing each row to the provider whose itemViewType
 * equals the node's level.
 */
package com.belromex.bfindproduct.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belromex.bfindproduct.bean.AttrNode

class ProductAttrAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(FirstProvider())
        addNodeProvider(SecondProvider())
        addNodeProvider(ThirdProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val node = data[position]) {
            is AttrNode -> node.level
            else -> -1
        }
    }
}
