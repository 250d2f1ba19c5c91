/*
 * Shows a paged list of live items for one category, given by a name and id passed through
 * newInstance, with an ad banner above the list. The first lazy load, pull-to-refresh, load-more
 * and the LoadSir retry each ask the view model for the banner and for a page of 15 items. The
 * observers in createObserver then replace the list on page 1 or append to it on later pages, and
 * close the matching refresh state. currentPage is shared between those requests and the observer:
 * it is reset to 1, incremented before a load-more, and stepped back when a later page fails.
 * Tapping an item routes on its live_state, and for states 2 and 3 it also records liveTypeId,
 * which the viewLiveLiveData observer reads later to choose which activity to open. adapter and
 * loadSir are lateinit and set in initView, so any callback that touches them needs initView to
 * have run first.
 */
package com.belromex.modulebliveplayer.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.appContext
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.callback.loadCallBack.LoadingCallback
import com.belromex.base.ext.parseState
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.adapter.LiveItemAdapter
import com.belromex.modulebliveplayer.bean.LiveVideoBean
import com.belromex.modulebliveplayer.databinding.FragmentLiveListSubBinding
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.ui.VideoPlayerActivity
import com.belromex.res.utils.toast
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.utils.IndicatorUtils
import com.luck.picture.lib.tools.ToastUtils

/**
 * Bundle key that newInstance writes and onCreate reads back into typeName.
 */
private const val ARG_TYPE_NAME = "typeName"

/**
 * Bundle key that newInstance writes and onCreate reads back into typeId.
 */
private const val ARG_TYPE_ID = "typeId"

class LiveListSubFragment : BaseFragment<LiveListVM, FragmentLiveListSubBinding>() {

    /**
     * These keep "" and 0 when the fragment was built without arguments.
     */
    private var typeName = ""
    private var typeId = 0
    private lateinit var adapter: LiveItemAdapter
    /**
     * Page number starting at 1, sent as the page argument of every getFindLive call; the observer
     * reads it to decide between replacing and appending.
     */
    var currentPage = 1
    private lateinit var loadSir: LoadService<Any>
    /**
     * Stays 0 until the first item tap, so a viewLive response that arrives before any tap opens
     * nothing.
     */
    var liveTypeId=0

    override fun layoutId(): Int {
        return R.layout.fragment_live_list_sub
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()

        // Bundle.getInt returns 0 when the key is absent, so a missing id becomes typeId 0.
        arguments?.let {
            typeName = it.getString(ARG_TYPE_NAME) ?: ""
            typeId = it.getInt(ARG_TYPE_ID)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.findLiveLiveData.observe(this, {
            parseState(it, { liveList ->
                if (currentPage == 1) {
                    // An empty first page shows EmptyCallback over the list without clearing it,
                    // so items from an earlier load stay in the adapter underneath.
                    if (liveList.isNotEmpty()) {
                        adapter.setNewInstance(liveList.toMutableList())
                        loadSir.loadLayout?.showCallback(SuccessCallback::class.java)
                    } else {
                        loadSir.loadLayout?.showCallback(EmptyCallback::class.java)
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content).finishRefresh(true)
                } else {
                    // On a later page an empty result adds nothing, but load-more is still closed
                    // as successful.
                    if (liveList.isNotEmpty()) {
                        adapter.addData(liveList)
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content).finishLoadMore(true)
                }

            }, { ex ->
                ToastUtils.s(requireContext(), ex.errorMsg)
                // A failed first page leaves currentPage at 1, so the next refresh or retry asks
                // for the same page.
                if (currentPage == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content).finishRefresh(false)
                } else {
                    // steps back so that the next load-more asks for the same page again
                    currentPage--
                    requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content).finishLoadMore(false)
                }
            })
        })
        mViewModel.getAdvert2BannerLiveData.observe(this, {
            //轮播图
            parseState(it, { bannerList ->
                initBanner(bannerList)
            })
        })
        // Fires after getViewLive, which only the item click starts for live_state 2 or 3.
        mViewModel.viewLiveLiveData.observe(this,{
            parseState(it, { liveAnchorBean ->
                if (liveTypeId==1){
                    LiveRoomAudienceActivity.start(context,liveAnchorBean)
                }else if (liveTypeId==2){
                    LivePlayerActivity.start(requireActivity(),liveAnchorBean)
                }

            }, { ex ->
                ToastUtils.s(appContext, ex.message)
            })
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Both requests use the category id as a string, and the list request always asks for 15
        // items.
        mViewModel.getAdvert2(typeId.toString())
        mViewModel.getFindLive(typeId.toString(), typeName, "", currentPage, 15)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry lambda resets to page 1 and shows LoadingCallback before both requests go out,
        // so the loading view covers the list until the observer swaps the callback.
        loadSir = LoadSir.getDefault().register(requireView().findViewById<RecyclerView>(R.id.llsf_rv_list)) {
            //重试方法。
            currentPage = 1
            loadSir.showCallback(LoadingCallback::class.java)
            mViewModel.getAdvert2(typeId.toString())
            mViewModel.getFindLive(typeId.toString(), typeName, "", currentPage, 15)
        }
        adapter = LiveItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.llsf_rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The !! throws if the divider drawable cannot be resolved.
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tran_10_divider
                    )!!
                )
                // This findViewById runs on the RecyclerView from the outer apply, which matches
                // its own id and so returns itself.
                findViewById<RecyclerView>(R.id.llsf_rv_list).addItemDecoration(this)
            }
            // The qualified this assigns the fragment's adapter field to the RecyclerView's
            // adapter property.
            this.adapter = this@LiveListSubFragment.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.llsf_srl_content).apply {
            setOnRefreshListener {
                currentPage = 1
                mViewModel.getAdvert2(typeId.toString())
                mViewModel.getFindLive(typeId.toString(), typeName, "", currentPage, 15)
            }
            setOnLoadMoreListener {
                // The page is raised before the request, and the observer lowers it again if the
                // request fails. For example, page 2 goes to 3, and a failure brings it back to 2.
                currentPage++
                mViewModel.getAdvert2(typeId.toString())
                mViewModel.getFindLive(typeId.toString(), typeName, "", currentPage, 15)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            // The observer for viewLiveLiveData reads liveTypeId when the response arrives, so it must
            // be set here before getViewLive is called. A type_id of 1 opens
            // LiveRoomAudienceActivity, 2 opens LivePlayerActivity, and any other value opens
            // nothing.
            liveTypeId = data.type_id
            // Any live_state other than 1 to 4 does nothing on tap.
            when (data.live_state) {
                2 -> {
                    mViewModel.getViewLive(data.live_id.toString())
                }
                3 -> {
                    mViewModel.getViewLive(data.live_id.toString())
                }
                4 -> {
                    // Plays only the first recorded video and passes the live id along; an item
                    // with a null or empty video_list opens nothing.
                    if (data.video_list != null && data.video_list.isNotEmpty()) {
                        val liveVideo: LiveVideoBean = data.video_list[0]
                        startActivity(
                            Intent(
                                requireContext(),
                                LiveVideoPlayerActivity::class.java
                            ).putExtra("videoPath", liveVideo.videoUrl)
                                .putExtra("liveId", data.live_id)

                        )
                    }
                }
                1 -> {
                    // Reads the same entry as data above, using the item's video_url as the stream
                    // to play.
                    val item = adapter.getItem(position)
                    if (item.video_url.isNullOrEmpty()) {
                        toast("直播还没开始")
                    } else {
                        startActivity(
                            Intent(
                                requireContext(),
                                VideoPlayerActivity::class.java
                            ).putExtra("videoPath", item.video_url)
                        )
                    }
                }
            }
        }
    }



    fun initBanner(bannerAdList: List<BannerBean>) {
        // The banner is a view in the fragment layout, found by id, not an adapter header. While
        // the adapter has no header this block runs in full on every banner response, and refresh
        // and load-more both request one.
        if (adapter.headerLayoutCount == 0) {
            requireView().findViewById<BannerViewPager<BannerBean, BannerCommonViewHolder>>(R.id.live_list_banner_viewpager)
                .apply {
                    setAdapter(BannerCommonAdapter(this))
                    // worm slide mode
                    setIndicatorSlideMode(1)
                    setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
                    // round rect indicator style
                    setIndicatorStyle(4)
                    setIndicatorHeight(IndicatorUtils.dp2px(5f))
                    setIndicatorSliderColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color7FFFFFFF
                        ),
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    setIndicatorSliderWidth(
                        IndicatorUtils.dp2px(5f),
                        IndicatorUtils.dp2px(12f)
                    )
                    // The adapter and the indicator settings are applied before create(), and the
                    // banner list is supplied after it.
                    create()
                    refreshData(bannerAdList)
                }
        }
    }

    companion object {
        /**
         * Builds the fragment with its category name and id stored as arguments, so onCreate can
         * read them back after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(typeName: String, typeId: Int) =
            LiveListSubFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE_NAME, typeName)
                    putInt(ARG_TYPE_ID, typeId)
                }
            }
    }
}
