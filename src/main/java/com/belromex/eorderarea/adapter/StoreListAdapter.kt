/*
 * Binds OrderAreaBean rows into a store list that supports load-more. Each row shows an avatar, a
 * certification badge, the shop name, its floor and a stock line whose suffix depends on typeId.
 */
package com.belromex.eorderarea.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.eorderarea.R
import com.belromex.eorderarea.bean.OrderAreaBean

class StoreListAdapter(data: MutableList<OrderAreaBean>, typeId: String) :
    BaseMultiItemQuickAdapter<OrderAreaBean, BaseViewHolder>(data), LoadMoreModule {

    var typeId: String = typeId

    init {
        // Only item type 1 is mapped to a layout here, so rows are expected to carry that type.
        addItemType(1, R.layout.orderarea_layout_item_store_list)
    }

    override fun convert(holder: BaseViewHolder, item: OrderAreaBean) {
        Glide.with(context)
            .load(item.head_img)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.olisl_iv))
        // An is_cert of exactly 1 shows the certified icon; any other value, including 0, shows
        // the uncertified one.
        holder.getView<ImageView>(R.id.olisl_iv_cert)
            .setImageResource(if (item.is_cert == 1) R.drawable.ic_identific else R.drawable.ic_unidentific)
        holder.setText(R.id.olisl_tv_title, item.shop_name)
        holder.setText(R.id.olisl_tv_desc, item.shop_floor)
        // With stock_num 12 and typeId "0" this reads "12件  预售"; any other typeId ends in "上新".
        // Because typeId is a var, changing it affects only rows bound afterwards.
        holder.setText(
            R.id.olisl_tv_status, item.stock_num.toString() + "件  " + if ("0" == typeId) "预售" else "上新"
        )
    }
}
