/*
 * Fills product cards from ThemeDetailInfo.Product items through BaseQuickAdapter's convert. Each
 * card's picture height is worked out from the image's own width and height so its view is as wide
 * as the layout allows. Labels hide when their text is empty, and the vip-only view is hidden for
 * every item.
 */
package com.belromex.btheme.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.util.getScreenWidth
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.btheme.bean.ThemeDetailInfo
import com.belromex.btheme.viewholder.ThemeDetailProductViewHolder
import timber.log.Timber

class ThemeDetailProductAdapter(layoutResId: Int, data: MutableList<ThemeDetailInfo.Product>) :
    BaseQuickAdapter<ThemeDetailInfo.Product, ThemeDetailProductViewHolder>(layoutResId, data) {

    override fun convert(holder: ThemeDetailProductViewHolder, item: ThemeDetailInfo.Product) {

        // The column is half the screen width.
        val columnWidth = holder.itemView.context.getScreenWidth() / 2f
        val normalHeight = item.imgHeight.toFloat()
        val normalWidth = item.imgWidth.toFloat()
            // Scale the picture to half the screen width minus 10dp, keeping its aspect ratio
            val defaultWidth =
                columnWidth - holder.itemView.context.dp2px(10)
            // For example, on a 1080px screen where 10dp came to 30px, defaultWidth is 510, and a
            // 1020×1500 image gives a ratio of 0.5 and a height of 750.
            val ratio = defaultWidth / normalWidth
            val defaultHeight = (normalHeight * ratio)
            Timber.d("缩放比例：$ratio")
            Timber.d("实际高度：${item.imgHeight}")
            Timber.d("缩放高度：$defaultHeight")
            // Only the height is set here; the width comes from the item layout.
            holder.productPic.layoutParams.height = defaultHeight.toInt()
        // centerCrop fills the view that was sized above, cropping whatever part of the image does
        // not fit.
        Glide.with(holder.itemView)
            .load(item.showImg)
            .centerCrop()
            .into(holder.productPic)
        holder.productTitle.text = item.productTitle
        // An empty label hides its view, but its text is still assigned below either way.
        if (item.mainLabel.isEmpty()) {
            holder.productLabel1.gone()
        } else{
            holder.productLabel1.visible()
        }
        if (item.subLabel.isEmpty()) {
            holder.productLabel2.gone()
        } else{
            holder.productLabel2.visible()
        }
        holder.productLabel1.text = item.mainLabel
        holder.productLabel2.text = item.subLabel
        holder.storeName.text = item.shopName
        holder.vipOnlyView.gone()
    }
}
