/*
 * Renders level-3 attribute rows, the deepest level, showing only the title with no expand arrow.
 */
package com.belromex.bfindproduct.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.AttrNode

class ThirdProvider : BaseNodeProvider() {
    /**
     * Matches level 3 from ProductAttrAdapter.getItemType.
     */
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_attr_third

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as AttrNode
        helper.setText(R.id.title, entity.title)
    }
}
