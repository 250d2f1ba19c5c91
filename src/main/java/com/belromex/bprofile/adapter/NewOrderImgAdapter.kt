/*
 * Shows each ImgBean as a rounded thumbnail. The list is copied into a mutable list for
 * BaseQuickAdapter, and convert loads showImg into iv_img with a corner value of 5.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ImgBean
import com.belromex.res.utils.setRoundImageUrl

class NewOrderImgAdapter(data: List<ImgBean>) :
    BaseQuickAdapter<ImgBean, BaseViewHolder>(R.layout.item_buy_order_img, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ImgBean) {
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv_img)
        iv.setRoundImageUrl(item.showImg, 5)

    }
}
