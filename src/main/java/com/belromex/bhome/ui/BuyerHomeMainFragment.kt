/*
 * Builds the buyer home page as one RecyclerView whose sections are sub-adapters stacked in a
 * vlayout DelegateAdapter, and routes taps in those sections to other screens through ARouter
 * paths. The view model is asked for the home modules in lazyLoadData; the LiveData observers
 * registered in createObserver each append one section when their data arrives, so sections appear
 * in arrival order below the header. Two product lists page further: the pull-up footer drives
 * recommended products and a callback from the like-product adapter drives liked products. Both
 * counters step back on an empty or failed page. Taps on hidden-price products store the product
 * in productInfo and may request a customer-service id; the reply opens a chat that reads
 * productInfo.
 */
package com.belromex.bhome.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.base.state.ResultState
import com.belromex.bhome.R
import com.belromex.bhome.adapter.AdPicAdapter
import com.belromex.bhome.adapter.BannerContentAdapter
import com.belromex.bhome.adapter.CategoryAdapter
import com.belromex.bhome.adapter.CityListAdapter
import com.belromex.bhome.adapter.HeaderAdapter
import com.belromex.bhome.adapter.LikeProductRootAdapter
import com.belromex.bhome.adapter.LiveAdapter
import com.belromex.bhome.adapter.NavBarAdapter
import com.belromex.bhome.adapter.NoticeAdapter
import com.belromex.bhome.adapter.OnVideoModuleClickListener
import com.belromex.bhome.adapter.RecProductAdapter
import com.belromex.bhome.adapter.RecProductRootAdapter
import com.belromex.bhome.adapter.VideoModuleAdapter
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.databinding.FragmentBuyerHomeMainBinding
import com.belromex.bhome.vm.BuyerHomeMainVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.vm.LivewVM
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import timber.log.Timber

class BuyerHomeMainFragment : BaseFragment<BuyerHomeMainVM, FragmentBuyerHomeMainBinding>() {

    /**
     * Stays null until initMainContent runs; every section builder uses a safe call, so a section
     * built before then is silently dropped.
     */
    private var delegateAdapter: DelegateAdapter? = null


    override fun layoutId(): Int = R.layout.fragment_buyer_home_main


    /**
     * initMainContent must run before initHeader, because initHeader adds the header to
     * delegateAdapter; this order also makes the header the first section.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMainContent()
        initHeader()
        // The page is advanced before the request is sent. The moreRecProductList observer steps
        // it back when a page comes back empty or fails, so a repeat attempt asks for the same page again.
        requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).setOnLoadMoreListener { recProductCurrentPage += 1;mViewModel.getMoreRecProductList(recProductCurrentPage) }
        // userType and userInfo are read once here and are used only later, by the product click
        // handlers that decide whether to ask for a customer-service id.
        userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
        userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
    }

    private fun initHeader() {
        val headerAdapter = HeaderAdapter(LinearLayoutHelper())
        initCityListView()
        headerAdapter.setOnItemClickListener { view, _ ->
            when (view.id) {
                R.id.hhv_txt_location_name -> {
                    showCityList(view)
                }
                R.id.hhv_iv_scan -> {
                    Timber.d("扫描点击")
                }
                R.id.hhv_txt_find_store -> {
                    ARouter.getInstance().build("/bFindStore/findStore").navigation()
                }
                R.id.hhv_txt_find_product -> {
                    ARouter.getInstance().build("/bFindProduct/findProduct").navigation()
                }
                R.id.hhv_txt_vip_store -> {
                    ARouter.getInstance().build("/bVipStore/vipStore").navigation()
                }
                R.id.hhv_txt_quick_replenishment -> {
                    Timber.d("快速补货")
                    // The order history screen gets the stored userId and orderType 0.
                    ARouter.getInstance().build("/orderModule/orderHistory").withString("userId",MmkvHelper.getInstance().getObject("userId", String::class.java)).withInt("orderType",0).navigation()
                }
            }
        }
        delegateAdapter?.addAdapter(headerAdapter)
    }

    private fun initMainContent() {
        val layoutManager = VirtualLayoutManager(requireContext())
        delegateAdapter = DelegateAdapter(layoutManager, false)
        // The same VirtualLayoutManager instance is passed to the DelegateAdapter and set on the
        // list; a DelegateAdapter lays out through the manager it was built with.
        requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter = delegateAdapter
    }

    private var cityListView: View? = null
    private var cityListPopWindow: PopupWindow? = null

    private fun initCityListView() {
        // The popup content is inflated once and kept; showCityList wraps this same view in a
        // fresh PopupWindow on each tap.
        cityListView = LayoutInflater.from(context).inflate(R.layout.pop_city_list_view, null, false)
        val cityList = resources.getStringArray(R.array.city_list)
        val cityListAdapter = CityListAdapter(R.layout.item_city_name_view, cityList.toMutableList())
        // Only the single hard-coded city name closes the popup; tapping any other city shows a
        // toast and leaves the popup open.
        cityListAdapter.setOnItemClickListener { _, _, position ->
            if ((cityListAdapter.getItem(position)) == "深圳") {
                cityListPopWindow?.dismiss()
            } else {
                ToastUtils.s(requireContext(), "城市暂未开放")
            }
        }

        cityListView?.run {
            val cityListRv = this.findViewById<RecyclerView>(R.id.pclv_rv_city_list)
            cityListRv?.run {
                addItemDecoration(SpacesItemDecoration(requireContext().dp2px(20), 2))
            }
            cityListRv?.adapter = cityListAdapter
            // Tapping the full-screen content outside the list also dismisses the popup.
            this.setOnClickListener {
                cityListPopWindow?.dismiss()
            }
        }

    }


    private fun showCityList(v: View) {
        // The window fills the screen and is shown over the activity's decor view; the tapped view
        // v is not used for placement.
        cityListPopWindow = PopupWindow(cityListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cityListPopWindow?.run {
            contentView = cityListView
        }
        cityListPopWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    private fun initBanner(bannerAdList: List<BannerBean>) {
        val bannerLayoutHelper = LinearLayoutHelper()
        bannerLayoutHelper.setMargin(0, 0, 0, 0)
        val bannerContentAdapter = BannerContentAdapter(bannerLayoutHelper)
        bannerContentAdapter.setData(bannerAdList)
        delegateAdapter?.addAdapter(bannerContentAdapter)
    }

    /**
     * Margin in dp, converted with dp2px at each use; sections get left, top and right margins of
     * this size and a zero bottom margin, so the gap between two sections comes from the lower
     * one's top margin.
     */
    private val MARGIN = 10

    /**
     * The notice observer passes values through without a check, so the non-null assertion here
     * throws if the view model posts null.
     */
    private fun initNoticeModule(noticeInfo: HomeMainInfo.NoticeInfo?) {
        val noticeLayoutHelper = LinearLayoutHelper()
        noticeLayoutHelper.setMargin(
            requireContext().dp2px(MARGIN),
            requireContext().dp2px(MARGIN),
            requireContext().dp2px(MARGIN),
            0
        )
        val adapter = NoticeAdapter(noticeLayoutHelper)
        adapter.setData(
            noticeInfo!!.noteList
        )
        delegateAdapter?.addAdapter(adapter)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Only starts the request; sections are built by the observers in createObserver, not
        // here.
        mViewModel.getHomeMainModules()
    }

    private fun initCategoryModule(categoryList: List<HomeMainInfo.CategoryModule.CategoryGroupInfo>) {
        // Four columns with a 5 dp gap and the item count set to the list size, so for example 8
        // categories give two rows of four.
        val helper = GridLayoutHelper(4, categoryList.size, requireContext().dp2px(5))
        helper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0)
        val categoryAdapter = CategoryAdapter(helper)
        categoryAdapter.setData(categoryList)
        categoryAdapter.setOnItemClickListener { _, position ->
            val categoryGroupInfo = categoryAdapter.getData()[position]
            // typeId picks the target: 7 opens a dialog in place, 6 and 5 open fixed screens, and
            // any other id opens the attribute picker with that id as a string plus the category
            // name.
            when (categoryGroupInfo.typeId) {
                7 -> {
                    TeachUnlockVipDialogFragment().show(childFragmentManager, "dialog")
                }
                6 -> {
                    ARouter.getInstance().build("/bTheme/productTheme").navigation()
                }
                5 -> {
                    ARouter.getInstance().build("/eOrderArea/orderArea").navigation()
                }
                else -> {
                    ARouter.getInstance().build("/bFindProduct/selectProductAttr").withString("typeId", categoryGroupInfo.typeId.toString()).withString("name", categoryGroupInfo.name).navigation()
                }
            }
        }
        delegateAdapter?.addAdapter(categoryAdapter)
    }

    private fun initLive(liveList: List<HomeMainInfo.LiveDatas.LiveData>) {
        val helper = GridLayoutHelper(2, liveList.size, requireContext().dp2px(5))
        helper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0)
        val adapter = LiveAdapter(helper)
        adapter.setData(liveList)
        delegateAdapter?.addAdapter(adapter)
        adapter.setOnItemClickListener { _, position ->
            val live = liveList[position]
            when (live.typeId) {
                // For typeId 0 a new LivewVM is created on every tap and observed with
                // observeForever, which this handler never removes; navigation happens only on a
                // Success state, and other states do nothing.
                0 -> {
                    val liveVM = LivewVM()
                    liveVM.getLive(live.liveId.toString())
                    liveVM.viewLiveLiveData.observeForever {
                        when (it) {
                            is ResultState.Success -> {
                                val data = it.data
                                ARouter.getInstance().build("/bLive/audiencePlayer").withSerializable("live_data", data).navigation()
                            }
                            else -> {}
                        }
                    }
                }
                // typeIds 1 and 2 open the same video list on page 0 or 1; any other typeId does
                // nothing.
                1 -> {
                    ARouter.getInstance().build("/bVideoClip/videolist").withInt("page", 0).navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/bVideoClip/videolist").withInt("page", 1).navigation()
                }
            }
        }
    }

    private fun initOnePic(adPicList: List<BannerBean>) {
        // A one-column grid shows each promotion picture on its own full-width row, whereas
        // init2PicAD uses two columns and a different item layout.
        val helper = GridLayoutHelper(1, adPicList.size, requireContext().dp2px(5))
        helper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0)
        val adapter = AdPicAdapter(helper, R.layout.item_ad_100_pic_view)
        adapter.setData(adPicList)
        delegateAdapter?.addAdapter(adapter)
    }

    private fun initCommodityZoneModule(navBarList: List<HomeMainInfo.CommodityZoneModule.CommodityZoneInfo>) {
        val helper = GridLayoutHelper(2, navBarList.size, requireContext().dp2px(5))
        helper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0)
        val adapter = NavBarAdapter(helper)
        adapter.setData(navBarList)
        adapter.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/bStoreGeneral/commodityZone").withString("typeId", adapter.getData()[position].typeId.toString()).navigation()
        }
        delegateAdapter?.addAdapter(adapter)
    }

    private fun init2PicAD(adList: List<BannerBean>) {
        val helper = GridLayoutHelper(2, adList.size, requireContext().dp2px(5))
        helper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0)
        val adapter = AdPicAdapter(helper, R.layout.item_ad_pic_view)
        adapter.setData(adList)
        delegateAdapter?.addAdapter(adapter)
    }

    private fun initVideoModule(videoModule: HomeMainInfo.VideoModule) {
        val videoLayoutHelper = LinearLayoutHelper()
        videoLayoutHelper.setMargin(
            requireContext().dp2px(MARGIN),
            requireContext().dp2px(MARGIN),
            requireContext().dp2px(MARGIN),
            0
        )
        val videoModuleAdapter = VideoModuleAdapter(videoLayoutHelper)
        videoModuleAdapter.setData(videoModule)
        videoModuleAdapter.setOnItemClickListener(object : OnVideoModuleClickListener {
            override fun onShortVideoClick() {
                ARouter.getInstance().build("/bVideoClip/videoClip").navigation()
            }

            override fun onStoreClick() {
                // The store entry opens the order area with typeId "1", while the category
                // module's typeId 5 opens it with no typeId.
                ARouter.getInstance().build("/eOrderArea/orderArea").withString("typeId","1").navigation()
            }

        }
        )
        delegateAdapter?.addAdapter(videoModuleAdapter)
    }

    /**
     * Kept as fields so the load-more observers can append later pages to the same adapters.
     */
    internal var recProductAdapter: RecProductAdapter? = null
    internal var likeProductAdapter: LikeProductRootAdapter? = null

    private fun initLikeProductModule(likeProductList: List<ProductInfo>) {
        val likeProductLayoutHelper = LinearLayoutHelper()
        likeProductLayoutHelper.setMargin(
            0,
            requireContext().dp2px(MARGIN),
            0,
            0
        )
        likeProductAdapter = LikeProductRootAdapter(likeProductLayoutHelper)
        likeProductAdapter?.setOnLikeItemClickListener(object : LikeProductRootAdapter.OnLikeItemClickListener {
            // Left swipe sends 0 and right swipe sends 1 to setProductLike for that product.
            override fun onSwipedLeft(t: ProductInfo) {
                mViewModel.setProductLike(t.product_id, 0)
            }

            override fun onSwipedRight(t: ProductInfo) {
                mViewModel.setProductLike(t.product_id, 1)
            }

            override fun onItemClick(t: ProductInfo) {
                // An is_show value of 0 marks a product whose detail page is not opened; the
                // customer-service request is sent only for a user whose userType is not "1", who
                // has stored userInfo and whose is_cert() is 1. productInfo is stored in every
                // case.
                if (t.`is_show` == 0) {
                    if (userType != "1" && userInfo != null && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(t.shop_id)
                    }
                    productInfo = t
                } else {
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", t.product_id.toString()).navigation()
                }
            }

            // Same advance-then-request pattern as the recommended list: the moreLikeProductList
            // observer steps the page back on an empty or failed reply.
            override fun loadMoreLikeProduct() {
                likeProductCurrentPage += 1
                mViewModel.getMoreLikeProductList(likeProductCurrentPage)
            }

        })
        likeProductAdapter?.setData(likeProductList.toMutableList())
        delegateAdapter?.addAdapter(likeProductAdapter)
    }

     /**
      * Both pages start at 1, so the first load-more asks for page 2; if that page is empty the
      * counter returns to 1 and the next attempt asks for page 2 again.
      */
     internal var likeProductCurrentPage = 1
     internal var recProductCurrentPage = 1
     /**
      * Last product that asked for a price or was tapped while hidden; the storeCustomerServiceId
      * observer reads it with a non-null assertion, so it must be set before that reply arrives.
      */
     internal var productInfo: ProductInfo?=null
     private var userInfo: MemberInfo?=null
     private var userType: String?=null
    private fun initRecProductModule(recProductList: List<ProductInfo>) {
        val singleLayoutHelper = SingleLayoutHelper()
        // The recommended module is two sections: a single-item block added first, then a
        // two-column grid with a bottom margin that holds the products.
        delegateAdapter?.addAdapter(RecProductRootAdapter(singleLayoutHelper))
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setMargin(
            0,
            0,
            0,
            requireContext().dp2px(MARGIN),
        )
        recProductAdapter = RecProductAdapter(gridLayoutHelper)
        recProductAdapter?.setOnRecItemClickListener(object : RecProductAdapter.OnRecItemClickListener {
            override fun toStore(t: ProductInfo) {
                ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", t.shop_id.toString()).navigation()
            }

            override fun askPrice(t: ProductInfo) {
                // Asking a price uses the same user check as tapping a hidden product, but never
                // opens the detail page.
                if (userType != "1" && userInfo != null && userInfo?.is_cert() == 1) {
                    mViewModel.getStoreCustomerServiceId(t.shop_id)
                }
                productInfo = t
            }

            override fun onItemClick(t: ProductInfo) {
                if (t.`is_show` == 0) {
                    if (userType != "1" && userInfo != null && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(t.shop_id)
                    }
                    productInfo = t
                } else {
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", t.product_id.toString()).navigation()
                }
            }


        })
        recProductAdapter?.setData(recProductList.toMutableList())
        delegateAdapter?.addAdapter(recProductAdapter)
    }


    override fun createObserver() {
        super.createObserver()
        // Empty lists are skipped so no empty section is added; each non-empty emission appends a
        // new section and does not replace one added before.
        mViewModel.bannerADListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initBanner(it)
            }
        }
        mViewModel.commodityZoneADListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                init2PicAD(it)
            }
        }
        mViewModel.promotionADListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initOnePic(it)
            }
        }
        mViewModel.commodityZoneListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initCommodityZoneModule(it)
            }
        }
        mViewModel.categoryListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initCategoryModule(it)
            }
        }
        mViewModel.liveListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initLive(it)
            }
        }
        mViewModel.videoLiveData.observe(this) {
            if (it != null) {
                initVideoModule(it)
            }
        }
        mViewModel.likeProductListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initLikeProductModule(it)
            }
        }
        mViewModel.moreLikeProductListLiveData.observe(this) {
            parseState(it, {
                if (it.isNotEmpty()) {
                    // A mutable copy is appended and the whole adapter refreshed, so items already
                    // shown stay in place.
                    likeProductAdapter?.addData(it.toMutableList())
                    likeProductAdapter?.notifyDataSetChanged()
                } else {
                    // Nothing more to load, so step the page counter back
                    likeProductCurrentPage -= 1
                }
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                likeProductCurrentPage -= 1
            })
        }

        mViewModel.recProductListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                initRecProductModule(it)
            }
        }
        mViewModel.moreRecProductListLiveData.observe(this) {
            parseState(it, {
                if (it.isNotEmpty()) {
                    recProductAdapter?.addData(it)
                    recProductAdapter?.notifyDataSetChanged()
                } else {
                    recProductCurrentPage-=1
                }
                // An empty page still counts as a successful load; only an error finishes the
                // footer with false.
                requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                recProductCurrentPage-=1
                requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).finishLoadMore(false)
            })
        }
        mViewModel.storeCustomerServiceIdLiveData.observe(this) {
            parseState(it, {
                val chatInfo = ChatInfo()
                // The returned id becomes the chat target, and the product and shop come from
                // productInfo stored by the click that made the request.
                chatInfo.id = it
                ARouter.getInstance().build("/IMModule/chatView").withSerializable("chatInfo", chatInfo).withInt("productId",productInfo!!.product_id).withString("shopId", productInfo!!.shop_id.toString()).navigation()
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        }

        // Unlike the other section observers there is no empty or null check here, so every
        // emission builds a notice section.
        mViewModel.noticeLiveData.observe(this){
            initNoticeModule(it)
        }

    }

}
