/*
 * Renders level-2 attribute rows like the first level but with its own layout. Each row shows its
 * title and an arrow that appears only for nodes with children, with an icon that follows
 * isExpanded.
 */
package com.belromex.bfindproduct.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.AttrNode

class SecondProvider : BaseNodeProvider() {
    /**
     * Must match the level 2 that ProductAttrAdapter.getItemType returns for these nodes.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_attr_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast relies on the adapter sending only AttrNode rows here.
        val entity = item as AttrNode
        helper.setText(R.id.title, entity.title)
        helper.setVisible(
            R.id.iv_head,
            entity.productAttrInfo.subList.isNotEmpty()
        )
        setArrowSpin(helper, item)
    }

    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as AttrNode
        val view = helper.getView<ImageView>(R.id.iv_head)
        if (entity.isExpanded) {
            view.setImageResource(R.drawable.ic_node_open)
        } else {
            view.setImageResource(R.drawable.ic_node_close)
        }
    }
}
