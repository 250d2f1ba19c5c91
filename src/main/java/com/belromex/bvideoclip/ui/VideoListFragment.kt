/*
 * Shows a paged, pull-to-refresh list of videos for one numeric type and opens a player for the
 * tapped item. Page 1 is requested on setup, on pull-to-refresh and on LoadSir retry, and later
 * pages on load-more. Two LiveData observers handle the results: first pages replace the adapter's
 * list and later pages are appended. currentPage is shared by the listeners and the more-list
 * observer, which rolls it back when a later page is empty or fails.
 */
package com.belromex.bvideoclip.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.fragment.BaseVmFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.adapter.VideoAdapter
import com.belromex.bvideoclip.bean.VideoBean
import com.belromex.bvideoclip.vm.BVideoClipVM
import com.belromex.res.ui.VideoPlayerActivity

class VideoListFragment: BaseVmFragment<BVideoClipVM>() {
    lateinit var  loadSir: LoadService<Any>
    /**
     * Number of the last requested page, starting at 1; every first-page request resets it to 1.
     */
    var currentPage = 1

    /**
     * Read from the arguments in initView and sent with every list request.
     */
    private var type:Int = 1

    companion object {
        /**
         * Stores type under the "type" key, which initView reads back; the !! there throws if the
         * fragment has no arguments at all.
         */
        fun newInstance(type: Int): VideoListFragment {
            val bundle =Bundle()
            bundle.putInt("type",type)
            val fragment = VideoListFragment()
            fragment.arguments= bundle
            return fragment

        }

    }
    val adapter = VideoAdapter()

    override fun layoutId(): Int {
        return R.layout.fragment_news_videos
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type")!!
        initVideoList()

    }

    /**
     * 视频列表
     */
    private fun initVideoList() {
        // Registers the refresh layout with LoadSir so state views such as EmptyCallback can
        // replace it; the retry callback reloads page 1.
        loadSir = LoadSir.getDefault().register( requireView().findViewById<SmartRefreshLayout>(R.id.smart)){
            currentPage=1
            mViewModel.getVideoList(currentPage, type)
        }

        // The tapped item's videoUrl goes to VideoPlayerActivity as the videoPath extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as VideoBean
            startActivity(
                Intent(requireContext(), VideoPlayerActivity::class.java)
                    .putExtra("videoPath", item.videoUrl)
            )
        }
       requireView().findViewById<RecyclerView>(R.id.rv_video).adapter = adapter
        currentPage = 1
        mViewModel.getVideoList(currentPage, type)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener {
            currentPage=1
            mViewModel.getVideoList(currentPage, type)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener {
            // The page is advanced before the request; the more-list observer undoes this when the
            // page comes back empty or fails.
            currentPage++
            mViewModel.getMoreVideoList(currentPage, type)
        }

    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

        mViewModel.videoListLiveData.observe(this, Observer { resultState ->
            parseState(resultState,{
                    videoList ->
                //列表数据
                if (!videoList.isNullOrEmpty()) {
                    // A first page replaces everything, so a refresh after pages 1 to 3 were
                    // loaded leaves only page 1.
                    adapter.setList(videoList)
                    loadSir.showSuccess()
                }else{
                    loadSir.showCallback(EmptyCallback::class.java)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()

            },{
                ToastUtils.s(activity,it.errorMsg)
                // Passing false ends the refresh as failed, and the list already shown stays as it
                // was.
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
            })
        })

        mViewModel.moreVideoListLiveData.observe(this, Observer { resultState ->
            parseState(resultState,{ videoList ->
                //列表数据
                if (!videoList.isNullOrEmpty()) {
                    adapter.addData(videoList)
                }else{
                    // For example, load-more moves the page from 2 to 3, and an empty page 3
                    // brings it back to 2, so the next load-more asks for page 3 again.
                    currentPage--
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()

            },{
                ToastUtils.s(activity,it.errorMsg)
                currentPage--
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)
            })
        })
    }

}
