/*
 * Shows a paged list of stores under a banner header, filtered by the class_id and typeId read
 * from the fragment arguments, and opens a store's main page when a row is tapped. initView reads
 * the filters. lazyLoadData then builds the list adapter and the banner header, and requests list
 * page one and the banner data through OrderAreaVM. The observers in createObserver append each
 * returned page, advance currentPage and replace the banner items. Load-more asks for the next
 * page; refresh is disabled, so rows only accumulate.
 */
package com.belromex.eorderarea.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.state.ResultState
import com.belromex.common.utils.MmkvHelper
import com.belromex.eorderarea.R
import com.belromex.eorderarea.adapter.BannerAdapter
import com.belromex.eorderarea.adapter.StoreListAdapter
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.bean.OrderAreaBean
import com.belromex.eorderarea.databinding.OrderareaFragmentOrderAreaBinding
import com.belromex.eorderarea.utils.EmptyViewUtils
import com.belromex.eorderarea.viewholder.BannerViewHolder
import com.belromex.eorderarea.vm.OrderAreaVM
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.utils.IndicatorUtils
import kotlinx.android.synthetic.main.orderarea_fragment_order_area.*

class OrderAreaFragment : BaseFragment<OrderAreaVM, OrderareaFragmentOrderAreaBinding>(),
    OnLoadMoreListener {
    // Store rows shown by the list; starts empty and is only appended to, never cleared, because
    // no refresh path exists.
    private val mDataList: MutableList<OrderAreaBean> = ArrayList()

    // Category filter; -1 is sent as an empty class id, any other value as its digits, and a
    // missing argument gives 0.
    var class_id = 0
    var typeId: String? = null

    private var mListAdapter: StoreListAdapter? = null
    // Page number for the next list request; starts at 1 and advances only when a page arrives
    // successfully, so a failed load asks for the same page again.
    var currentPage = 1
    var allCount = 0

    private lateinit var mMZBanner: BannerViewPager<BarnerBean, BannerViewHolder>
    private lateinit var mIndicatorView: IndicatorView
    // Banner items; filled with three blank placeholders so the banner has pages before the server
    // data replaces them.
    var barnerBeans: MutableList<BarnerBean> = ArrayList()
    override fun layoutId()= R.layout.orderarea_fragment_order_area

    override fun initView(savedInstanceState: Bundle?) {
        // The !! means the fragment must be created with an arguments bundle.
        class_id = arguments!!.getInt("class_id", 0)
        typeId = arguments!!.getString("typeId")
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        // The adapter shares mDataList, so the click handler's mDataList[position] sees what
        // addData appended.
        mListAdapter = StoreListAdapter(mDataList, typeId ?: "")
        // Only loading more is enabled; with refresh off, pages accumulate and currentPage never
        // goes back to 1.
        smart_refresh_layout.setOnLoadMoreListener(this)
        smart_refresh_layout.setEnableRefresh(false)
        mListAdapter!!.setEmptyView(
            EmptyViewUtils.getEmptyView(
                "暂无数据",
                fl_root
            )
        )
        recycler_view.layoutManager = LinearLayoutManager(context)
        mListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //门店首页
                ARouter.getInstance()
                    .build("/storeModule/storeMain")
                    .withString(
                        "shopId",
                        mDataList[position].shop_id.toString()
                    )
                    .navigation()
            }

        })
        recycler_view.adapter = mListAdapter

        // 设置头
        val headerView: View = LayoutInflater.from(activity).inflate(R.layout.order_area_top_banner_item, null)
        mMZBanner = headerView.findViewById<View>(R.id.banner) as BannerViewPager<BarnerBean, BannerViewHolder>
        mIndicatorView = headerView.findViewById<View>(R.id.indicator_view) as IndicatorView
        barnerBeans.add(BarnerBean())
        barnerBeans.add(BarnerBean())
        barnerBeans.add(BarnerBean())

        mMZBanner.setAdapter(BannerAdapter())
        mMZBanner.setRevealWidth(0, IndicatorUtils.dp2px(115f))
        mMZBanner.setLifecycleRegistry(lifecycle)
        mMZBanner.setIndicatorSlideMode(4)
        mMZBanner.setPageMargin(IndicatorUtils.dp2px(10f))
        mMZBanner.setPageStyle(8)
        mMZBanner.setIndicatorSliderGap(IndicatorUtils.dp2px(4f))
        mMZBanner.setIndicatorStyle(4)
        mMZBanner.setIndicatorHeight(IndicatorUtils.dp2px(5f))
        mMZBanner.setIndicatorSliderColor(
            ContextCompat.getColor(mMZBanner.context, R.color.color999999),
            ContextCompat.getColor(mMZBanner.context, R.color.colorE1BF82)
        )
        mMZBanner.setIndicatorSliderWidth(IndicatorUtils.dp2px(5f), IndicatorUtils.dp2px(12f))
        // The setters above configure the banner before create(); refreshData then shows the three
        // placeholders until getGoodShop answers.
        mMZBanner.create()
        mMZBanner.setIndicatorView(mIndicatorView).setIndicatorSlideMode(4).refreshData(barnerBeans)
        mListAdapter!!.addHeaderView(headerView)
        // List page and banner data are requested one after the other without waiting; their
        // results arrive through the observers in createObserver.
        httpGetData()
        httpGetDataAdva()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the banner.
        mMZBanner.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMZBanner.onResume()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.findBookLiveData.observe(this) { resultState ->
            parseState(resultState, {
                // The page counter moves before the rows are appended. After page 1 succeeds,
                // currentPage is 2, so the next onLoadMore asks for page 2.
                currentPage++
                mListAdapter!!.addData(it)

                // finishLoadMore is called in both the success and error branches, so the footer
                // stops loading either way.
                smart_refresh_layout.finishLoadMore()
            }, {

                smart_refresh_layout.finishLoadMore()
            })
        }
        mViewModel.getGoodShopLiveData.observe(
            this
        ) { resultState: ResultState<List<BarnerBean>> ->
            parseState(resultState, { bean: List<BarnerBean> ->
                barnerBeans = bean as MutableList<BarnerBean>
                // The server list replaces the placeholders; no error handler is passed here, so
                // on failure the placeholders remain.
                mMZBanner.refreshData(barnerBeans)
            })
        }
    }

    /**
     * 获取列表数据
     */
    private fun httpGetData() {
        val userId = MmkvHelper.getInstance()
            .getObject("userId", String::class.java) as String
        // For example, class_id 5 becomes "5" and -1 becomes "", so no category is sent.
        val class_id_temp = if (class_id != -1) "" + class_id else ""
        val current_page = "" + currentPage
        // Each request asks for up to 16 rows.
        val page_size = "" + 16
        mViewModel.findBook(
            userId, class_id_temp, current_page, page_size,
            typeId ?: ""
        )
    }

    private fun httpGetDataAdva() {
        val userId = MmkvHelper.getInstance()
            .getObject("userId", String::class.java) as String
        val class_id_temp = if (class_id != -1) "" + class_id else ""
        mViewModel.getGoodShop(
            userId, class_id_temp,
            typeId ?: ""
        )
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Reuses the list request with the currentPage already advanced by the last successful
        // page.
        httpGetData()
    }

}
