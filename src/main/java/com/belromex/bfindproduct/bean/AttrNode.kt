/*
 * Wraps a ProductAttrInfo as an expandable node for the BaseNode tree adapter, carrying its
 * children and depth level.
 */
package com.belromex.bfindproduct.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class AttrNode(
    override val childNode: MutableList<BaseNode>?,
    val productAttrInfo: ProductAttrInfo,
    val level: Int
) : BaseExpandNode() {
    /**
     * Reads the wrapped info's name on each access, so it always matches productAttrInfo.
     */
    val title: String
        get() = productAttrInfo.name

}
