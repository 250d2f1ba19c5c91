/*
 * Binds each BannerBean to one picture, loading show_img through setRoundImageUrl with 5 as its
 * second argument. A tap hands the whole bean and the context to skipFromForType.
 */
package com.belromex.bhome.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bhome.R
import com.belromex.res.bean.BannerBean
import com.belromex.res.utils.setRoundImageUrl
import com.belromex.res.utils.skipFromForType

class HomeActAdapter(data: MutableList<BannerBean>) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_home_act_pic, data) {
    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.itemView.findViewById<ImageView>(R.id.iv_banner).setRoundImageUrl(item.show_img, 5)
        // The lambda captures this bind's item, so a tap acts on the bean currently shown in the
        // row.
        holder.itemView.setOnClickListener {
            skipFromForType(item, holder.itemView.context)
        }
    }
}
