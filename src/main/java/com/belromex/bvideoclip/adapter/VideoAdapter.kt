/*
 * Binds each VideoBean to an item_news_video row, showing its cover image with corners rounded by
 * 5, its name, its creation time and its like count.
 */
package com.belromex.bvideoclip.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.bean.VideoBean
import com.belromex.res.utils.setRoundImageUrl

class VideoAdapter() :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_news_video) {

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.itemView.findViewById<ImageView>(R.id.iv_top)
            .setRoundImageUrl(item.videoImg, 5)
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.videoName
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.createTime
        // Converted to a String first, because passing an Int to setText would be read as a string
        // resource id.
        holder.itemView.findViewById<TextView>(R.id.tv_collect).text = item.goodNum.toString()
    }
}
