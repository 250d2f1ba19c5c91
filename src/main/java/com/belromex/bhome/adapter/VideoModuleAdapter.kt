/*
 * Shows a single cell for the video module: a banner, two shop preview pictures and one video
 * cover, all taken from the HomeMainInfo.VideoModule passed to setData. Clicks are forwarded to
 * the optional OnVideoModuleClickListener. Both shop pictures report onStoreClick and the cover
 * reports onShortVideoClick. setData has to run before the cell is bound, and it does not refresh
 * the view by itself.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.belromex.bhome.R
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.viewholder.VideoModuleViewHolder

class VideoModuleAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<VideoModuleViewHolder>() {

    /**
     * Null until setData runs; onBindViewHolder dereferences it with !!, so binding before then
     * throws.
     */
    private var videoModule: HomeMainInfo.VideoModule? = null

    private var onVideoModuleClickListener: OnVideoModuleClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoModuleViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_module_view, parent, false)
        return VideoModuleViewHolder(inflate)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    override fun onBindViewHolder(holder: VideoModuleViewHolder, position: Int) {
        holder.bannerViewPager?.refreshData(videoModule!!.bannerInfoList)
        // Binding requires shopList to hold at least two shops and videoList at least one video;
        // an empty image list or a blank cover URL only skips that picture, leaving the view
        // showing whatever it held before.
        if (videoModule!!.shopList[0].imgList.isNotEmpty())
            Glide.with(holder.itemView).load(videoModule!!.shopList[0].imgList[0].showImg)
                .into(holder.productPic1)
        if (videoModule!!.shopList[1].imgList.isNotEmpty())
            Glide.with(holder.itemView).load(videoModule!!.shopList[1].imgList[0].showImg)
                .into(holder.productPic2)
        if (videoModule!!.videoList[0].videoImg.isNotEmpty())
            Glide.with(holder.itemView).load(videoModule!!.videoList[0].videoImg).into(holder.videoPic)

        holder.productPic1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onVideoModuleClickListener?.onStoreClick()
            }
        })

        holder.productPic2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onVideoModuleClickListener?.onStoreClick()
            }
        })

        holder.videoPic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onVideoModuleClickListener?.onShortVideoClick()
            }
        })
    }

    fun setData(videoModule: HomeMainInfo.VideoModule) {
        this.videoModule = videoModule
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnItemClickListener(onVideoModuleClickListener: OnVideoModuleClickListener) {
        this.onVideoModuleClickListener = onVideoModuleClickListener
    }


}
