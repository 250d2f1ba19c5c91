/*
 * Binds store entries into the area top-row layout, each shown as a rounded image loaded from
 * imgUrl with the store name under it. The backing list is handed in at construction.
 */
package com.belromex.bhome.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bhome.R
import com.belromex.bhome.bean.StoreBean
import com.belromex.res.utils.setRoundImageUrl

class AreaStoreAdapter(data: MutableList<StoreBean>) :
    BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_spring_summer_area_top, data) {

    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        holder.itemView.findViewById<ImageView>(R.id.iv_top)
            .setRoundImageUrl(item.imgUrl, 10)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
    }

}
