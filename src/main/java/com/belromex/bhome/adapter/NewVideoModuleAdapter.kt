/*
 * Fills a single-item vlayout section with a banner pager and up to two entries from videoList.
 * The first entry sets the top title and image and decides which overlay shows, and a click on its
 * image picks a route by typeId. The second entry fills the bottom card, whose click always opens
 * the video list. Banners and entries are stored beforehand through the setters or setData and are
 * read only when the row is bound.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.base.state.ResultState
import com.belromex.bhome.R
import com.belromex.bhome.bean.Part6
import com.belromex.bhome.viewholder.NewVideoModuleViewHolder
import com.belromex.res.bean.BannerBean
import com.belromex.res.utils.setRoundImageUrl
import com.belromex.res.vm.LivewVM

/**
 * The helper given here is returned unchanged by onCreateLayoutHelper.
 */
class NewVideoModuleAdapter(private val helper: LayoutHelper) : DelegateAdapter.Adapter<NewVideoModuleViewHolder>() {

    /**
     * Both lists may be null; binding then hands null banners to the pager and skips the video
     * part.
     */
    private var myBanners: List<BannerBean>? = null
    private var videoList: List<Part6>? = null

    fun getMyBanners(): List<BannerBean>? {
        return myBanners
    }

    fun setMyBanners(myBanners: List<BannerBean>?) {
        this.myBanners = myBanners
    }

    fun getVideoList(): List<Part6>? {
        return videoList
    }

    fun setVideoList(videoList: List<Part6>?) {
        this.videoList = videoList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewVideoModuleViewHolder {
        return NewVideoModuleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_module_view_new, parent, false)
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    /**
     * Always one row: the whole module is a single view however many entries videoList holds.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: NewVideoModuleViewHolder, position: Int) {

        // bannerViewPager is nullable on the holder, so the refresh is skipped when it is absent.
        holder.bannerViewPager?.refreshData(myBanners)

        // A null or empty videoList leaves the top and bottom views as inflated or as an earlier
        // bind left them.
        videoList?.let {
            if (it.isNotEmpty()) {
                val topPart: Part6 = it[0]
                holder.tvTopTitle.text = topPart.liveName
                holder.videoPic.setRoundImageUrl(topPart.liveImg,5)

                // typeId 0 hides ivVideo and shows llLive, 2 does the reverse, and 3 hides both;
                // any other value leaves both as they were.
                when (topPart.typeId) {
                    0 -> {//直播
                        holder.ivVideo.gone()
                        holder.llLive.visible()
                    }
                    2 -> {//短视频
                        holder.ivVideo.visible()
                        holder.llLive.gone()
                    }
                    3 -> {
                        holder.ivVideo.gone()
                        holder.llLive.gone()
                    }
                }

                // The listener uses the topPart captured at bind time, so it acts on the entry
                // shown when this view was last bound.
                holder.videoPic.setOnClickListener {
                    when (topPart.typeId) {
                        0 -> {//直播
                           // For typeId 0, each click creates a LivewVM and requests getLive with
                           // liveId as a string. Only a ResultState.Success result navigates,
                           // passing its data as live_data; other states are ignored.
                           val vm= LivewVM()
                            vm.getLive(topPart.liveId.toString())
                            vm.viewLiveLiveData.observeForever {
                                when (it) {
                                    is ResultState.Success -> {
                                        val data=it.data
                                        ARouter.getInstance()
                                            .build("/bLive/audiencePlayer")
                                            .withSerializable("live_data",data)
                                            .navigation()
                                    }
                                    else -> {}
                                }
                            }

                        }
                        2 -> {//短视频
                            ARouter.getInstance().build("/bVideoClip/videoClip").navigation()
                        }
                        3 -> {
                            ARouter.getInstance().build("/bCircle/fcb").navigation()
                        }
                    }
                }

                // The bottom card is filled only when at least two entries exist; entries past the
                // second are never shown.
                if (it.size > 1) {
                    val part = it[1]
                    holder.tvBottomTitle.text = part.liveName
                    holder.ivBottomImg.setRoundImageUrl(part.liveImg,5)
                    holder.ivBottomImg.setOnClickListener {
                        // Page 0 is passed to the video list route whichever bottom entry is
                        // shown.
                        ARouter.getInstance().build("/bVideoClip/videolist").withInt("page", 0).navigation()
                    }
                }
            }
        }
    }

    /**
     * Sets both lists at once; like the setters, it triggers no rebind.
     */
    fun setData(banners: List<BannerBean>, list: List<Part6>) {
        myBanners = banners
        videoList = list
    }

}
