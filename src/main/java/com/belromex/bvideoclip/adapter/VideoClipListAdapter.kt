/*
 * RecyclerView adapter for video clip cards laid out in two columns. Each card's cover is given a
 * height that keeps the image's aspect ratio at half the screen width minus 10dp. setData only
 * swaps the list reference, so the view redraws only after the caller notifies the adapter. Clicks
 * are passed on with the bound position.
 */
package com.belromex.bvideoclip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.util.getScreenWidth
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.bean.VideoClipInfo
import com.belromex.bvideoclip.viewholder.VideoClipViewHolder

import timber.log.Timber

class VideoClipListAdapter() : RecyclerView.Adapter<VideoClipViewHolder>() {
    private var list: List<VideoClipInfo> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoClipViewHolder {
        return VideoClipViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_clip_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VideoClipViewHolder, position: Int) {
        // Gives the column width. For example, a 1080 px screen at density 3 gives 540 − 30 = 510
        // px.
        val targetWidth = holder.itemView.context.getScreenWidth() / 2f - holder.itemView.context.dp2px(10)
        val imgHeight = list[position].imgHeight
        val imgWidth = list[position].imgWidth
        //获取宽度缩放比例
        val ratio = targetWidth / imgWidth
        val requiredHeight = ratio * imgHeight
        Timber.d("缩放比例：$ratio")
        Timber.d("实际高度：$imgHeight")
        Timber.d("缩放高度：$requiredHeight")
        val layoutParams = holder.videoPic.layoutParams
        // The height is changed on the holder's existing params object, so a recycled view gets
        // the height of its new item.
        layoutParams.height = requiredHeight.toInt()
        // centerCrop fills the resized box and trims whatever does not fit the scaled height.
        Glide.with(holder.itemView)
            .load(list[position].videoImg)
            .centerCrop().into(holder.videoPic)
        Glide.with(holder.itemView)
            .load(list[position].headImg)
            .centerCrop().into(holder.storePic)
        holder.videoTitle.text = list[position].productTitle
        holder.storeName.text = list[position].shopName
        holder.storeAddress.text = list[position].shopFloor
        // position is captured at bind time, so it can go stale if items move without a rebind.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.onItemClick(it, position)
            }
        }
    }


    fun setData(list: List<VideoClipInfo>) {
        this.list = list
    }

    fun getData(): List<VideoClipInfo> {
        return list
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
