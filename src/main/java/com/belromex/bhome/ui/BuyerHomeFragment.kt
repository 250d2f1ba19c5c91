/*
 * Builds the buyer home screen as one RecyclerView whose VirtualLayoutManager and DelegateAdapter
 * stack separate section adapters: a header, banners, a category grid, notices, a live section,
 * video, recommended stores and a paged recommended-product grid. lazyLoadData asks the view model
 * for the home modules and a popup, and createObserver turns each result into the matching initX
 * call. Each initX call creates its section adapter the first time and afterwards replaces that
 * adapter's data. Sections appear in the order they are first added, and initMainContent clears
 * every section field, so it must run before initHeader and before any data arrives. A finished
 * module load resets product paging to page 1 and requests that page, and load-more pulls then
 * append further pages.
 */
package com.belromex.bhome.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.apkfuns.logutils.LogUtils
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bhome.R
import com.belromex.bhome.adapter.BannerContentAdapter
import com.belromex.bhome.adapter.CityListAdapter
import com.belromex.bhome.adapter.HeaderAdapter
import com.belromex.bhome.adapter.HomeActModuleAdapter
import com.belromex.bhome.adapter.HomeRidgepoleAdapter
import com.belromex.bhome.adapter.LiveModuleAdapter
import com.belromex.bhome.adapter.NewVideoModuleAdapter
import com.belromex.bhome.adapter.NoticeAdapter
import com.belromex.bhome.adapter.RecProductAdapter
import com.belromex.bhome.adapter.RecProductRootAdapter
import com.belromex.bhome.adapter.RecStoreAdapter
import com.belromex.bhome.adapter.RecStoreRootAdapter
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.bean.Part2
import com.belromex.bhome.bean.Part6
import com.belromex.bhome.bean.Part8
import com.belromex.bhome.bean.StoreBean
import com.belromex.bhome.databinding.FragmentBuyerHomeMainBinding
import com.belromex.bhome.vm.BuyerHomeMainVM
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import com.belromex.res.divider.SpacesItemDecoration
import com.belromex.res.ui.BuyFirstDialogFragment
import com.yzq.zxinglibrary.android.CaptureActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each section adapter field stays null until that section's first data arrives, and its being
 * non-null is what marks the section as already inside delegateAdapter; scan results, ask-price
 * clicks and EventBus refresh messages all go through the same view model.
 */
class BuyerHomeFragment : BaseFragment<BuyerHomeMainVM, FragmentBuyerHomeMainBinding>() {
    private var categoryAdapter: HomeRidgepoleAdapter? = null
    private var bannerContentAdapter: BannerContentAdapter? = null
    private var noticeAdapter: NoticeAdapter? = null
    private var videoModuleAdapter: NewVideoModuleAdapter? = null
    private var liveModuleAdapter: LiveModuleAdapter? = null
    /**
     * Index in delegateAdapter's adapter list that the live section took the first time it was
     * added; -1 until then, and reset with every new view.
     */
    private var liveModulePosition = -1
    /**
     * Section margin in dp; every use converts it with dp2px before it reaches a layout helper.
     */
    private val MARGIN: Int = 10
    private var recProductAdapter: RecProductAdapter? = null
    /**
     * Last recommended-product page asked for; a module reload sets it back to 1 and each
     * load-more pull moves it up by one.
     */
    private var recProductCurrentPage:Int = 1
    private var likeProductCurrentPage:Int = 1
    private var cityListPopWindow: PopupWindow? = null
    private var cityListView: View? = null
    private var recStoreRootAdapter: RecStoreRootAdapter? = null
    private var recStoreAdapter: RecStoreAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var recProductRootAdapter: RecProductRootAdapter? = null
    /**
     * Product from the last ask-price or hidden-price click; the customer-service observer reads
     * its product and shop ids when it opens the chat.
     */
    private var productInfo:ProductInfo? = null


    override fun layoutId(): Int {
        return R.layout.fragment_buyer_home_main
    }

    /**
     * Registration is guarded so the same fragment does not register twice when it gets a new
     * view; onDestroyView unregisters it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // initMainContent has to come first because it creates delegateAdapter, and initHeader
        // adds the header through it, so the header is section 0.
        initMainContent()

        initHeader()

        // 加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).setOnLoadMoreListener {
            // The page number is advanced before the request. An empty result or a failure rolls it
            // back, so the next pull asks for the same page again.
            recProductCurrentPage++
            mViewModel.getMoreRecProductList(recProductCurrentPage)
        }
        // Read once per view; the ask-price paths compare userType against "1" and check
        // userInfo's certification, so a change stored elsewhere is seen only after the view is
        // built again.
        userType =  MmkvHelper.getInstance().getObject("userType",String::class.java)
        userInfo =  MmkvHelper.getInstance().getObject("userInfo",MemberInfo::class.java)
    }

    private fun initHeader(){
        val headerLayoutHelper = LinearLayoutHelper()
        val headerAdapter = HeaderAdapter(headerLayoutHelper)
        // The city popup content is inflated here once per header setup and reused by every
        // showCityList call.
        initCityListView()

        headerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Clicks are routed by view id; any other id falls through with no action.
                when(v.id){
                    R.id.hhv_txt_location_name->{
                        showCityList(v)
                    }
                    R.id.hhv_iv_scan->{
                        val intent = Intent(activity as Context, CaptureActivity::class.java)
                        // The scanner's result comes back through onActivityResult with this
                        // request code.
                        startActivityForResult(intent, 666)
                    }
                    R.id.hhv_txt_find_store->{
                        // 找店
                        ARouter.getInstance().build("/bFindStore/findStore").navigation()
                    }
                    R.id.hhv_txt_find_product->{
                        // 找货
                        ARouter.getInstance().build("/bFindProduct/findProduct").navigation()
                    }
                    R.id.hhv_txt_vip_store->{
                        // 会员商家
                        ARouter.getInstance().build("/bVipStore/vipStore").navigation()
                    }
                    R.id.hhv_txt_quick_replenishment->{
                        // 平台介绍
                        ARouter.getInstance().build("/common/web").withString("webUrl", "https://mb.platform.example/company.html").withString("webTitle", "平台介绍").navigation()
                    }
                }
            }
        })

        delegateAdapter?.addAdapter(headerAdapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 666 matches the request code used when the scanner is started.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666) {
                if (data != null) {
                    val content: String? = data.getStringExtra("codedContent")
                    LogUtils.i("$content" + "扫描结果")
                    // Empty or missing scan text is ignored without a message; otherwise the view
                    // model looks it up and productIdLiveData opens the product detail or shows
                    // the error.
                    if (!content.isNullOrEmpty()){
                        mViewModel.getProductId(content)
                    }
                }
            }
        }
    }

    private var userType:String? = null
    private var userInfo:MemberInfo? = null

    private fun initMainContent() {
        val layoutManager = VirtualLayoutManager(requireContext());
        delegateAdapter = DelegateAdapter(layoutManager, false)
        // A new view starts with no sections: each is added to the new DelegateAdapter as its data arrives.
        bannerContentAdapter = null; categoryAdapter = null; noticeAdapter = null; videoModuleAdapter = null
        liveModuleAdapter = null; liveModulePosition = -1; recStoreAdapter = null; recStoreRootAdapter = null
        recProductAdapter = null; recProductRootAdapter = null
        requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter = delegateAdapter
    }


    private fun initCityListView() {
        // Inflated with no parent, so the popup window supplies its size.
        cityListView = LayoutInflater.from(context).inflate(R.layout.pop_city_list_view, null, false)
        val cities = resources.getStringArray(R.array.city_list)
        val cityListAdapter = CityListAdapter(R.layout.item_city_name_view, cities.toMutableList())

        // Only one entry of the city array closes the popup; tapping any other shows a
        // not-yet-open toast and leaves the list up.
        cityListAdapter.setOnItemClickListener { _, _, position ->
            val name = cityListAdapter.getItem(position)
            if (name == "深圳"){
                cityListPopWindow?.dismiss()
            }else{
                ToastUtils.s(requireContext(), "城市暂未开放")
            }
        }

        val rvLocationList = cityListView?.findViewById<RecyclerView>(R.id.pclv_rv_city_list)
        rvLocationList?.addItemDecoration(
            SpacesItemDecoration(
                requireContext().dp2px(20),
                2
            )
        )
        rvLocationList?.adapter = cityListAdapter

        // Tapping the root view, outside the list rows, dismisses the popup.
        cityListView?.setOnClickListener {
            cityListPopWindow?.dismiss()
        }
    }

    private fun showCityList(v: View) {
        // A new PopupWindow is created on each open,
        // but it reuses the single view inflated in initCityListView.
        cityListPopWindow = PopupWindow(cityListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cityListPopWindow?.contentView = cityListView
        // Anchored to the activity's decor view at full window size, so the list covers the window
        // rather than dropping below the tapped text.
        cityListPopWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, -1, -1)
    }

    fun getBannerContentAdapter(): BannerContentAdapter? {
        return bannerContentAdapter
    }

    fun setBannerContentAdapter(bannerContentAdapter: BannerContentAdapter?) {
        this.bannerContentAdapter = bannerContentAdapter
    }

    fun initBanner(bannerAdList: MutableList<out BannerBean>) {
        val layoutHelper = LinearLayoutHelper()
        // All margins are zero, so the banners run edge to edge, unlike the sections that use
        // MARGIN.
        layoutHelper.setMargin(0, 0, 0, 0)

        // Each section adapter is created and added once a view. Later data replaces its contents, and
        // both adapters are notified so the DelegateAdapter recomputes section offsets.
        if (bannerContentAdapter == null) {
            bannerContentAdapter = BannerContentAdapter(layoutHelper)
            bannerContentAdapter?.setData(bannerAdList)

            delegateAdapter?.addAdapter(bannerContentAdapter)
        } else {
            bannerContentAdapter?.setData(bannerAdList)
            bannerContentAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    fun getCategoryAdapter(): HomeRidgepoleAdapter? {
        return categoryAdapter
    }

    fun setCategoryAdapter(categoryAdapter: HomeRidgepoleAdapter?) {
        this.categoryAdapter = categoryAdapter
    }

    fun initHomeRidgepole(ridgepoleList: MutableList<Part2>) {
        // A copy made before any tile list is built; the expanded list and every navigation read
        // from this copy.
        val _ridgepoleList:ArrayList<Part2> = ArrayList();
        _ridgepoleList.clear()
        _ridgepoleList.addAll(ridgepoleList)

        val amoreList:MutableList<Part2> = ArrayList()
        val afoldList:MutableList<Part2> = ArrayList()

        // Marker tiles: a bulidImg of "more" or "fold" is what the click listener checks to expand
        // or collapse instead of navigating.
        amoreList.add(Part2(0,"more", ""))
        afoldList.add(Part2(0,"fold",""))

        //金刚分类布局
        val layoutHelper = GridLayoutHelper(4,ridgepoleList.size,requireContext().dp2px(3))
        layoutHelper.setAutoExpand(false)
        layoutHelper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0);

        // The category grid is built only once a view. Later reloads with new part2 data leave the shown
        // tiles unchanged.
        if (categoryAdapter == null) {
            categoryAdapter = HomeRidgepoleAdapter(layoutHelper)

            // With more than 8 categories the grid starts collapsed: 10 entries show the first 7
            // plus a more tile, two full rows of 4. With 8 or fewer, every entry shows and no
            // marker is added.
            if (ridgepoleList.size > 8){
                var  collapsedList = ridgepoleList.subList(0,7);
                collapsedList.add(Part2(0,"more",""))

                categoryAdapter?.data = collapsedList
            }else{
                categoryAdapter?.data = ridgepoleList
            }

            categoryAdapter?.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(v: View?, position: Int) {
                    // With 10 entries, expanding shows all 10 plus a fold tile (11 tiles), and
                    // folding goes back to 7 plus more.
                    if (categoryAdapter?.data?.get(position)?.bulidImg.equals("more")){
                        categoryAdapter?.data = _ridgepoleList + afoldList
                        categoryAdapter?.notifyDataSetChanged()
                    }else if (categoryAdapter?.data?.get(position)?.bulidImg.equals("fold")){
                        categoryAdapter?.data = ridgepoleList.subList(0,7) + amoreList
                        categoryAdapter?.notifyDataSetChanged()
                    }else {
                        // Any other tile navigates with the copy's entry at the same position; the
                        // 7 leading collapsed tiles and all expanded tiles keep the copy's order,
                        // so the index lines up. bulidId is passed as both typeId and buildingId.
                        ARouter.getInstance()
                            .build("/bStoreGeneral/commodityZone")
                            .withInt("typeId",_ridgepoleList[position].bulidId)
                            .withString("title",_ridgepoleList[position].bulidName)
                            .withInt("buildingId",_ridgepoleList[position].bulidId)
                            .withString("mapId",_ridgepoleList[position].mapId)
                            .navigation()
                    }
                }
            });

            delegateAdapter?.addAdapter(categoryAdapter)
        }
    }

    fun getVideoModuleAdapter(): NewVideoModuleAdapter? {
        return videoModuleAdapter
    }

    fun setVideoModuleAdapter(videoModuleAdapter: NewVideoModuleAdapter?) {
        this.videoModuleAdapter = videoModuleAdapter
    }

    fun initVideoModule(banners: MutableList<BannerBean>,
        list: MutableList<Part6>) {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0);

        // Banners and part6 entries are handed over together, so this section is built only when
        // the observer has both lists non-null.
        if (videoModuleAdapter == null) {
            videoModuleAdapter = NewVideoModuleAdapter(layoutHelper)
            videoModuleAdapter?.setData(banners,list)

            delegateAdapter?.addAdapter(videoModuleAdapter)
        } else {
            videoModuleAdapter?.setData(banners,list)
            videoModuleAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    private fun initActModule(list:MutableList<BannerBean>){
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0);


        val adapter = HomeActModuleAdapter(layoutHelper)
        adapter.setData(list,"活动中心","春夏订货会")

        delegateAdapter?.addAdapter(adapter)
    }

    fun getNoticeAdapter(): NoticeAdapter? {
        return noticeAdapter
    }

    fun setNoticeAdapter(noticeAdapter: NoticeAdapter?) {
        this.noticeAdapter = noticeAdapter
    }

    fun initNoticeModule(noticeInfoList: MutableList<HomeMainInfo.NoticeInfo.Note>) {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0);

        if (noticeAdapter == null) {
            noticeAdapter = NoticeAdapter(layoutHelper)
            noticeAdapter?.setData(noticeInfoList)

            delegateAdapter?.addAdapter(noticeAdapter)
        } else {
            noticeAdapter?.setData(noticeInfoList)
            noticeAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 初始化数据
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getNewHomeMainModules()
        mViewModel.getPopup()
    }

    fun getRecProductRootAdapter(): RecProductRootAdapter? {
        return recProductRootAdapter
    }

    fun setRecProductRootAdapter(recProductRootAdapter: RecProductRootAdapter?) {
        this.recProductRootAdapter = recProductRootAdapter
    }

    fun initRecProductModule(recProductList:MutableList<ProductInfo>) {
        // The root adapter is a single full-width item placed above the two-column product grid;
        // it is added once and never refilled.
        if (recProductRootAdapter == null){
            val layoutHelper = SingleLayoutHelper()
            recProductRootAdapter = RecProductRootAdapter(layoutHelper)
            delegateAdapter?.addAdapter(recProductRootAdapter)
        }

        // Two columns with a bottom margin; the helper is created on each call but used only when
        // the grid adapter is first made.
        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setMargin(0,0,0,requireContext().dp2px(MARGIN))

        if (recProductAdapter == null){
            recProductAdapter = RecProductAdapter(layoutHelper)
            recProductAdapter?.setOnRecItemClickListener(object : RecProductAdapter.OnRecItemClickListener {
                override fun toStore(t: ProductInfo) {
                    ARouter.getInstance().build("/storeModule/storeMain").withString("shopId",t.shop_id.toString()).navigation()
                }

                override fun askPrice(t: ProductInfo) {
                    // The chat is requested only when userType is not "1" and the stored member is
                    // certified; otherwise nothing visible happens, though productInfo still
                    // changes.
                    if (userType != "1"){
                        if (userInfo != null && userInfo?.is_cert() == 1){
                            mViewModel.getStoreCustomerServiceId(t.shop_id)
                        }
                    }
                    productInfo = t
                }

                override fun onItemClick(t: ProductInfo) {
                    // is_show 0 sends the click into the same ask-price path; any other value
                    // opens the product detail by product_id.
                    if (t.is_show == 0){
                        if (userType != "1"){
                            if (userInfo != null && userInfo?.is_cert() == 1){
                                mViewModel.getStoreCustomerServiceId(t.shop_id)
                            }
                        }
                        productInfo = t
                    }else{
                        ARouter.getInstance().build("/productDetail/productDetail").withString("productId",t.product_id.toString()).navigation()
                    }
                }
            })
            recProductAdapter?.setData(recProductList)

            delegateAdapter?.addAdapter(recProductAdapter)
        }else{
            recProductAdapter?.setData(recProductList)
            recProductAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    fun getRecStoreRootAdapter(): RecStoreRootAdapter? {
        return recStoreRootAdapter
    }

    fun setRecStoreRootAdapter(recStoreRootAdapter: RecStoreRootAdapter?) {
        this.recStoreRootAdapter = recStoreRootAdapter
    }

    fun initRecStoreModule(recStoreList:MutableList<StoreBean>) {
        // Same two-step build as the product module: a single root item once, then a two-column
        // store grid that later calls refill.
        if (recStoreRootAdapter == null){
            val layoutHelper = SingleLayoutHelper()
            recStoreRootAdapter = RecStoreRootAdapter(layoutHelper)
            delegateAdapter?.addAdapter(recStoreRootAdapter)
        }

        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setMargin(0,0,0,requireContext().dp2px(MARGIN))

        if (recStoreAdapter == null) {
            recStoreAdapter = RecStoreAdapter(layoutHelper)

            recStoreAdapter?.setData(recStoreList)

            delegateAdapter?.addAdapter(recStoreAdapter)
        }else{
            recStoreAdapter?.setData(recStoreList)
            recStoreAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 首页模块数据
        mViewModel.homeLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // Each part is checked on its own, so a reload that lacks a part leaves that
                // section as it was, and a part first seen on a later reload is appended after the
                // sections already added.
                it.part1?.let{
                    if (!it.isNullOrEmpty()) initBanner(it.toMutableList())
                }
                it.part2?.let{
                    if (!it.isNullOrEmpty()){
                        initHomeRidgepole(it)
                    }
                }
                it.part3?.let {
                    if (!it.isNullOrEmpty()) initNoticeModule(it)
                }
                // Only the first part8 entry is shown. A null or empty part8 removes the live
                // section if it was added; the next part8 with an entry adds it again.
                it.part8.let { mPart8 ->
                    if (!mPart8.isNullOrEmpty()){
                        initLiveModule(mPart8[0])
                    }else{
                        // 没有直播数据时移除直播模块
                        if (liveModuleAdapter != null){
                            delegateAdapter?.removeAdapter(liveModuleAdapter)
                            liveModuleAdapter = null
                            dropViewHolders()
                        }
                    }
                }
                it.part4?.let{ mPart4 ->
                    if (!mPart4.isNullOrEmpty()){

                    }
                }
                // The video section needs both part5 and part6 to be non-null; empty lists still
                // reach initVideoModule.
                it.part5?.let{ mPart5 ->
                    it.part6?.let{ mPart6 ->
                            initVideoModule(mPart5, mPart6.toMutableList())
                    }
                }
                it.part7?.let {
                    if(!it.isNullOrEmpty()) initRecStoreModule(it.toMutableList())
                }

                // Each successful module load restarts product paging from page 1;
                // productListLiveData then replaces the grid's contents rather than appending to
                // them.
                recProductCurrentPage = 1
                mViewModel.getProductList(1)
            })
        })

        // Builds the product grid on first use, or replaces its contents with the page 1 results.
        mViewModel.productListLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { productList ->
                initRecProductModule(productList.toMutableList())
            })
        })

        // 为你推荐更多数据
        mViewModel.moreRecProductListLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { productList ->
                if (productList.isNotEmpty()){
                    // Appends after the pages already shown; with page 3 loaded and an empty reply
                    // for page 4, the counter drops back to 3.
                    recProductAdapter?.addData(productList)
                    recProductAdapter?.notifyDataSetChanged()
                } else {
                    recProductCurrentPage--
                }
                // Marks the pull finished as a success even when the page came back empty.
                requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                recProductCurrentPage--
                requireView().findViewById<SmartRefreshLayout>(R.id.bhm_srl_content).finishLoadMore(false)
            })
        })

        mViewModel.storeCustomerServiceIdLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { customerServiceId ->
                // 跳转聊天界面
                val chatInfo: ChatInfo = ChatInfo().apply {
                    id = customerServiceId
                }
                // The product and shop ids come from productInfo, which the last ask-price or
                // hidden-price click set.
                ARouter.getInstance()
                    .build("/IMModule/chatView")
                    .withSerializable("chatInfo", chatInfo)
                    .withInt("productId",productInfo!!.product_id)
                    .withString("shopId",productInfo!!.shop_id.toString())
                    .navigation()
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        })

        mViewModel.popupLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { banner ->

                BuyFirstDialogFragment.newInstance(banner).show(childFragmentManager,"buy")
            })
        })

        mViewModel.productIdLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                ARouter.getInstance().build("/productDetail/productDetail").withString("productId",it).navigation()
            }, {
                ToastUtils.s(activity as Context,it.errorMsg)
            })
        })
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView, so the fragment stops receiving refresh
        // messages as its view goes away.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message:String){
        if ("BuyerHomeFragment" == message){
            mViewModel.getNewHomeMainModules()
        }
    }


//    直播
    fun getLiveModuleAdapter(): LiveModuleAdapter? {
        return liveModuleAdapter
    }

    fun setLiveModuleAdapter(liveModuleAdapter: LiveModuleAdapter?) {
        this.liveModuleAdapter = liveModuleAdapter
    }

    /**
     * The DelegateAdapter numbers the sections' view types by their order, and adding or removing a
     * section in between numbers the later ones anew: the recycler's held rows of the old numbering
     * are dropped by setting the adapter again.
     */
    private fun dropViewHolders() {
        requireView().findViewById<RecyclerView>(R.id.bhm_rv_content).adapter = delegateAdapter
    }

    fun initLiveModule(part8:Part8) {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), requireContext().dp2px(MARGIN), 0);

        if (liveModuleAdapter == null) {
            liveModuleAdapter = LiveModuleAdapter(layoutHelper)

            liveModuleAdapter?.setData(part8)

            // The section keeps the place it first took, also when it comes back after a removal.
            if (liveModulePosition < 0) liveModulePosition = delegateAdapter?.adaptersCount ?: 0
            delegateAdapter?.addAdapter(liveModulePosition, liveModuleAdapter)
            // Inserting ahead of later sections renumbers their view types, so the recycler's held
            // rows are dropped here.
            dropViewHolders()

            liveModuleAdapter?.setOnItemClickListener(object :OnItemClickListener{
                override fun onItemClick(v: View?, position: Int) {
                    // A click anywhere in the section, whatever the position, opens the live list.
                    ARouter.getInstance().build("/live/liveList").navigation()
                }
            })
        } else {
            // An existing section keeps its place; only its content is swapped.
            liveModuleAdapter?.setData(part8)
            liveModuleAdapter?.notifyDataSetChanged()
            delegateAdapter?.notifyDataSetChanged()
        }
    }

}
