/*
 * Shows one category of video clips as a two-column staggered grid with pull-to-refresh and
 * load-more. The type id and name come from the arguments built by newInstance and are passed with
 * every view-model request. The first page is requested in lazyLoadData. Refresh and the LoadSir
 * retry both ask for the first page again, while load-more asks for the next page. Results come
 * back on two LiveData streams: one replaces the list and switches the status view, and the other
 * appends to the list. Tapping a clip opens VideoPlayerActivity with that clip's media and ids as
 * extras.
 */
package com.belromex.bvideoclip.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bvideoclip.R
import com.belromex.bvideoclip.adapter.VideoClipListAdapter
import com.belromex.bvideoclip.databinding.FragmentBVideoClipListBinding
import com.belromex.bvideoclip.vm.BVideoClipVM
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.ui.VideoPlayerActivity
import kotlinx.android.synthetic.main.fragment_b_video_clip_list.*

private const val ARG_TYPE_ID = "typeId"
/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * strings.
 */
private const val ARG_TYPE_NAME = "typeName"

class BVideoClipListFragment: BaseFragment<BVideoClipVM, FragmentBVideoClipListBinding>() {

    /**
     * Stays 0 and "" when the fragment is created without arguments, and these defaults are still
     * sent to the view model.
     */
    private var typeId = 0
    private var typeName = ""

    /**
     * Page counter. Refresh and retry reset it to 1, and load-more pre-increments it, so the first
     * load-more asks for page 2; a failed load-more steps it back.
     */
    private var currentPage = 1
    /**
     * Null until initView registers the content view, so showCallback calls are skipped through ?.
     * before that.
     */
    private var loadSir: LoadService<Any>? = null
    private lateinit var adapter: VideoClipListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading arguments in onCreate sets typeId and typeName before initView or lazyLoadData
        // can start a request.
        arguments?.let {
            typeName = it.getString(ARG_TYPE_NAME)?:""
            typeId = it.getInt(ARG_TYPE_ID)
        }
    }

    companion object {
        /**
         * @param typeName 标题
         * @param typeId 类型
         */
        @JvmStatic
        fun newInstance(typeName: String, typeId: Int) =
            BVideoClipListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE_NAME, typeName)
                    putInt(ARG_TYPE_ID, typeId)
                }
            }
    }


    override fun layoutId()=R.layout.fragment_b_video_clip_list

    override fun initView(savedInstanceState: Bundle?) {
        // Registering wraps the refresh layout so LoadSir can swap status views over it; the
        // lambda runs when the user taps retry on such a view.
        loadSir = LoadSir.getDefault().register(fbvcl_srl_content) {
            //设置界面重试事件
            currentPage = 1
            mViewModel.getVideoClipList(typeId,typeName)
        }
        initVideoClipList()
    }

    private fun initVideoClipList() {
        adapter=VideoClipListAdapter()
        // Every extra is taken from the tapped item, and shopId and productId are sent as strings,
        // not numbers.
        adapter.setOnItemClickListener { _, position ->
            startActivity(
                Intent(requireContext(),VideoPlayerActivity::class.java)
                    .putExtra("videoPath",adapter.getData()[position].videoUrl)
                    .putExtra("head_image",adapter.getData()[position].headImg)
                    .putExtra("product_image",adapter.getData()[position].productImg)
                    .putExtra("shopId",adapter.getData()[position].shopId.toString())
                    .putExtra("productId",adapter.getData()[position].productId.toString())
            )
        }
        // Two columns; the decoration gets the same span count, 2, and a 5dp gap converted to
        // pixels for the device density.
        val layoutManager=StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        fbvcl_rv_list.addItemDecoration(SpacesItemDecoration(requireContext().dp2px(5),2))

        fbvcl_rv_list.layoutManager=layoutManager
        fbvcl_rv_list.adapter=adapter

        fbvcl_srl_content.setOnRefreshListener {
            currentPage=1
            mViewModel.getVideoClipList(typeId,typeName)
        }
        fbvcl_srl_content.setOnLoadMoreListener {
            // After the first page, currentPage goes from 1 to 2, and 2 is sent before the
            // response arrives.
            mViewModel.getMoreVideoClipList(++currentPage,typeId,typeName)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getVideoClipList(typeId,typeName)
    }
    override fun createObserver() {
        super.createObserver()
        // On success a non-empty list replaces the adapter data and shows the content view, and an
        // empty list shows EmptyCallback instead. finishRefresh runs in both cases, including
        // after lazy load or retry, where no pull was started.
        mViewModel.videoClipInfoListLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                if (it.isNotEmpty()){
                    adapter.setData(it)
                    adapter.notifyDataSetChanged()
                    loadSir?.showCallback(SuccessCallback::class.java)
                }else{
                    loadSir?.showCallback(EmptyCallback::class.java)
                }
                fbvcl_srl_content.finishRefresh(true)
            }, {
                // On failure the message is toasted and the refresh is marked failed, and the
                // current status view and items are left as they are.
                ToastUtils.s(requireContext(),it.errorMsg)
                fbvcl_srl_content.finishRefresh(false)
            })
        })


        // If the adapter holds 10 clips and 6 arrive, a new 16-item list is set and the whole grid
        // is redrawn. An empty page leaves the list unchanged but still ends load-more as a
        // success.
        mViewModel.moreVideoClipInfoListLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                if (it.isNotEmpty()){
                    adapter.setData(adapter.getData() + it)
                    adapter.notifyDataSetChanged()
                }
                fbvcl_srl_content.finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(),it.errorMsg)
                currentPage--
                fbvcl_srl_content.finishLoadMore(false)
            })
        })
    }
}
