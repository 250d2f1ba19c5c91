/*
 * Builds a buyer's personal-center screen: initView wires a vlayout DelegateAdapter onto the
 * product RecyclerView, fills avatar, name and score from the user object cached in MmkvHelper,
 * and hooks up the settings, invite and load-more actions. lazyLoadData requests the first product
 * page and the advert list, while onResume refreshes follow counts and user info each time the
 * fragment resumes. Results return through view-model LiveData observed in createObserver, which
 * fills counters, builds the recommended grid, appends later pages, shows the advert and opens
 * chats. ProxyClick is bound to the layout and routes taps to other screens through ARouter or
 * explicit intents.
 */
package com.belromex.bprofile.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.belromex.base.base.fragment.BaseFragment
import com.belromex.base.ext.parseState
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.adapter.RecProductAdapter
import com.belromex.bprofile.databinding.FragmentBuyerProfileMainBinding
import com.belromex.bprofile.ui.order.SaleAfterActivity
import com.belromex.bprofile.vm.BuyerProfileVm
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import com.belromex.res.utils.skipFromForType

/**
 * 求购者-个人中心页面
*/
class BuyerProfileFragment : BaseFragment<BuyerProfileVm, FragmentBuyerProfileMainBinding>() {

    /**
     * Holds every module of the product list; initMainContent creates it and initRecProductModule
     * adds grid adapters to it, so it stays null until initView runs.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var profileProductListAdapter: RecProductAdapter? = null
    /**
     * Grid adapter for recommended products, replaced on each first-page result and extended by
     * later pages; a load-more result arriving before the first page finds it null, and the safe
     * calls then do nothing.
     */
    private var recProductAdapter: RecProductAdapter? = null
    /**
     * Read once in initView; the item click handlers compare it with "1", while toCustomServer
     * reads its own fresh copy from storage.
     */
    private var userType: String? = null
    /**
     * Assigned only in initView, so the certification check in the click handlers uses the object
     * stored at that moment.
     */
    private var userInfo: MemberInfo? = null
    /**
     * Request code for the settings and edit screens; onActivityResult checks neither it nor the
     * result code and re-reads profile data after any returned activity.
     */
    private val REQUEST_PROFILE_CHANGE = 2000
    /**
     * First banner of the advert list, kept so toWebView can open its target; null until that list
     * arrives non-empty.
     */
    private var adInfo: BannerBean? = null
    /**
     * Product last tapped for an enquiry, kept so the customer-service observer can attach its
     * product and shop ids when the id arrives later.
     */
    private var productInfo: ProductInfo? = null
    /**
     * Last page requested: it starts at 1, each pull adds 1 before asking, and an empty or failed
     * page subtracts it back, e.g. page 3 coming back empty returns it to 2, so the next pull asks
     * for 3 again.
     */
    private var currentPage: Int = 1
    /**
     * Bottom margin of the product grid in dp, turned into pixels with dp2px.
     */
    private val MARGIN: Int = 10

    override fun layoutId(): Int {
        return R.layout.fragment_buyer_profile_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds ProxyClick as the layout's click variable, so taps on bound views call its
        // methods.
        mDatabind.click = ProxyClick()

        // The list needs its layout manager and DelegateAdapter before any observer can add
        // modules to it.
        initMainContent()
        initProfileData()
        // 用户类型
        userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
        userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)

        requireView().findViewById<ImageView>(R.id.fbpm_iv_setting).setOnClickListener {
            val settingIntent = Intent(requireContext(), BuyerProfileSettingActivity::class.java)
            startActivityForResult(settingIntent, REQUEST_PROFILE_CHANGE)
        }

        // Each pull raises the page first and then asks the view model for it; the
        // moreRecProductListLiveData observer later keeps or rolls back that number.
        requireView().findViewById<SmartRefreshLayout>(R.id.fbpm_refresh_layout)
            .setOnLoadMoreListener { _ ->
                currentPage += 1
                mViewModel.getMoreRecProductList(currentPage)
        }
        requireView().findViewById<ConstraintLayout>(R.id.ll_invite).setOnClickListener {
            startActivity(Intent(activity, BuyInviteCodeActivity::class.java))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initProfileData()
    }

    // 初始化个人资料
    private fun initProfileData() {
        // 用户头像、昵称
        val userInfo = MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java)
        // Reads storage again rather than the field, so changes saved by the settings or edit
        // screens show after returning; with no stored user, avatar, name and score are left as
        // they are.
        if (userInfo != null) {
            // 头像
            if (!userInfo.head_img.isNullOrEmpty()) {
                // Loads the avatar round-cropped with a placeholder; a null or empty url leaves
                // the current image untouched.
                Glide.with(this)
                    .load(userInfo.head_img)
                    .placeholder(R.drawable.ic_default_image)
                    .circleCrop()
                    .into(requireView().findViewById<ImageView>(R.id.fbpm_iv_avatar))
            }
            // Falls back to user_no when nick_name is empty.
            requireView().findViewById<TextView>(R.id.fbpm_txt_name).text = userInfo.nick_name.ifEmpty { userInfo.user_no }
            requireView().findViewById<TextView>(R.id.tv_jiangdou).text = userInfo.user_score.toString()
        }
        // Set outside the null check, so the score row opens its page even when no user is stored.
        requireView().findViewById<LinearLayout>(R.id.ll_jiangdou).setOnClickListener {
            ARouter.getInstance().build("/public/jiangdou").navigation()
        }
    }

    // 初始化首页中间部分列表
    private fun initMainContent() {
        // VirtualLayoutManager lets each module adapter bring its own layout helper, which is how
        // the grid module below gets two columns.
        val layoutManager = VirtualLayoutManager(requireContext())
        delegateAdapter = DelegateAdapter(layoutManager, false)
        requireView().findViewById<RecyclerView>(R.id.fbpm_rv_product_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.fbpm_rv_product_list).adapter = delegateAdapter
    }

    // 个人主页-推荐商品模块
    private fun initRecProductModule(recProductList: MutableList<ProductInfo>) {
        // Two columns per row, with MARGIN dp below the whole grid.
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setMargin(0, 0, 0, requireContext().dp2px(MARGIN))
        recProductAdapter = RecProductAdapter(gridLayoutHelper)
        recProductAdapter?.setOnRecItemClickListener(object : RecProductAdapter.OnRecItemClickListener {
            override fun toStore(t: ProductInfo) {
                ARouter.getInstance()
                    .build("/storeModule/storeMain")
                    .withString("shopId", t.shop_id.toString())
                    .navigation()
            }

            override fun askPrice(t: ProductInfo) {
                // A service id is requested only when userType is not "1" and the cached member's
                // is_cert() returns 1; productInfo is set either way, ready for the observer.
                if (userType != "1" && userInfo?.is_cert() == 1) {
                    mViewModel.getStoreCustomerServiceId(t.shop_id.toString())
                }
                productInfo = t
            }

            override fun onItemClick(t: ProductInfo) {
                // Items with is_show 0 take the same enquiry path as askPrice instead of opening
                // the detail page.
                if (t.is_show == 0) {
                    if (userType != "1" && userInfo?.is_cert() == 1) {
                        mViewModel.getStoreCustomerServiceId(t.shop_id.toString())
                    }
                    productInfo = t
                } else {
                    ARouter.getInstance()
                        .build("/productDetail/productDetail")
                        .withString("productId", t.product_id.toString())
                        .navigation()
                }
            }
        })
        recProductAdapter?.setData(recProductList)
        // Appended after any modules already held by the DelegateAdapter.
        delegateAdapter?.addAdapter(recProductAdapter)
    }

    /**
     * Asks for the page held in currentPage, which is 1 unless pulls have raised it, together with
     * the advert list.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getProfileProductList(currentPage)
        mViewModel.getADList()
    }

    /**
     * Counts and user info are requested on every resume, so they reflect changes made on other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserFollowCountList()
        mViewModel.getUserInfo()
    }

    override fun createObserver() {
        super.createObserver()
        // Each entry's itemId picks the counter view; ids outside 1 to 5 are skipped, and counters
        // missing from the list keep their previous text.
        mViewModel.userFollowCountInfoListLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                for (item in it) {
                    when (item.itemId) {
                        1 -> {
                            requireView().findViewById<TextView>(R.id.fbpm_txt_product_collect_num).text = item.itemNum.toString()
                        }
                        2 -> {
                            requireView().findViewById<TextView>(R.id.fbpm_txt_store_collect_num).text = item.itemNum.toString()
                        }
                        3 -> {
                            requireView().findViewById<TextView>(R.id.fbpm_txt_vip_store_collect_num).text = item.itemNum.toString()
                        }
                        4 -> {
                            requireView().findViewById<TextView>(R.id.fbpm_txt_product_view_history_num).text = item.itemNum.toString()
                        }
                        5 -> {
                            requireView().findViewById<TextView>(R.id.tv_coupon).text = item.itemNum.toString()
                        }
                    }
                }
            })
        }

        // Every successful result builds a new grid module from its list.
        mViewModel.productInfoListLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
//                先给adapter加模块
                initRecProductModule(it.toMutableList())
            })
        }

        mViewModel.moreRecProductListLiveData.observe(this) { resultState ->
            parseState(resultState, {
                // A non-empty page is appended and the whole adapter redrawn; an empty page rolls
                // the number back to the last page that returned data.
                if (it.isNotEmpty()) {
                    recProductAdapter?.addData(it)
                    recProductAdapter?.notifyDataSetChanged()
                } else {
                    currentPage -= 1
                }
                // Ends the loading footer as successful even for an empty page.
                requireView().findViewById<SmartRefreshLayout>(R.id.fbpm_refresh_layout).finishLoadMore(true)
            }, {
                ToastUtils.s(requireContext(), it.errorMsg)
                // The failed page is asked for again on the next pull.
                currentPage -= 1
                requireView().findViewById<SmartRefreshLayout>(R.id.fbpm_refresh_layout).finishLoadMore(false)
            })
        }

        mViewModel.adInfoListLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // An empty list leaves the advert out.
                if (it.isNotEmpty()) {
                    // Only the first banner is kept and shown; later entries are ignored.
                    adInfo = it[0]
                    Glide.with(this)
                        .load(it[0].show_img)
                        .into(requireView().findViewById<ImageView>(R.id.fbpm_iv_ad))
                }
            })
        }

        // An empty id skips navigation without a message; otherwise a chat opens for that id,
        // carrying the product and shop of productInfo set by the tap that asked for it.
        mViewModel.storeCustomerServiceIdLiveData.observe(this) { resultState ->
            parseState(resultState, { customerServiceId ->
                if (customerServiceId.isNotEmpty()) {
                    val chatInfo = ChatInfo()
                    chatInfo.id = customerServiceId
                    ARouter.getInstance().build("/IMModule/chatView")
                        .withSerializable("chatInfo", chatInfo)
                        .withInt("productId", productInfo!!.product_id)
                        .withString("shopId", productInfo!!.shop_id.toString())
                        .navigation()
                }
            },
            {
                ToastUtils.s(requireContext(), it.errorMsg)
            })
        }
        //用户信息
        mViewModel.userInfoLiveData.observe(this) { resultState ->
            parseState(resultState, { result ->
                MmkvHelper.getInstance().putObject("userInfo", result)
                // Stores the fresh user object so initProfileData sees it later, but only the
                // score view is updated here; avatar and name change on the next initProfileData
                // call.
                requireView().findViewById<TextView>(R.id.tv_jiangdou).text = result.user_score.toString()
            })
        }

    }
    
    /**
     * Holds the click targets the layout refers to; as an inner class it reaches the fragment's
     * context, activity and fields.
     */
    inner class ProxyClick {
        // 点击广告图跳转
        fun toWebView() {
            // Does nothing until an advert has been loaded.
            adInfo?.let {
                skipFromForType(it, requireActivity())
            }
        }

        // 会员仓
        fun toVipStore() {
            ARouter.getInstance().build("/bVipStore/vipStore").navigation()
        }

        // 浏览历史
        fun toBrowseHistory() {
            val browseIntent = Intent(requireContext(), BuyerBrowseHistoryActivity::class.java)
            startActivity(browseIntent)
        }

        // 优惠券
        fun toCoupon() {
            ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/coupon").navigation()
        }

        // 商品、商铺收藏-收藏列表
        fun toProductOrStore(currentPage: Int) {
            // The parameter shadows the paging field and is passed on unchanged as the
            // "currentPage" extra.
            val productOrStoreIntent = Intent(requireContext(), BuyerProductOrStoreActivity::class.java)
            productOrStoreIntent.putExtra("currentPage", currentPage)
            startActivity(productOrStoreIntent)
        }

        // 履约中订单-历史订单
        fun toHistoryOrder() {
            // Both order lists receive the stored userId and orderType 0.
            ARouter.getInstance().build("/bProfile/order/history")
                .withString("userId", MmkvHelper.getInstance().getObject("userId", String::class.java))
                .withInt("orderType", 0)
                .navigation()
        }


        // 图片分享
        fun toPhotoShare() {
            ARouter.getInstance().build("/share/share").navigation()
        }

        // 直播间-直播历史订单
        fun toLiveOrder() {
            ARouter.getInstance().build("/bProfile/order/historyLive")
                .withString("userId", MmkvHelper.getInstance().getObject("userId", String::class.java))
                .withInt("orderType", 0)
                .navigation()
        }

        // 直播间-购物车
        fun toLiveCart() {
            // The route resolves to a Fragment, which is added over the activity's content view
            // and put on the back stack, so Back removes it.
            val cart = ARouter.getInstance().build("/bLive/cartList").navigation() as Fragment
            requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, cart).addToBackStack(null).commit()
        }

        // 个人资料编辑
        fun toProfileEdit() {
            val editIntent = Intent(requireContext(), BuyerProfileEditActivity::class.java)
            // Started for a result, so onActivityResult refreshes the profile afterwards.
            startActivityForResult(editIntent, REQUEST_PROFILE_CHANGE)
        }

        // 在线客服
        fun toCustomServer() {
            // Reads userType afresh from storage; when it is "1", only a toast is shown.
            val userType = MmkvHelper.getInstance().getObject("userType", String::class.java)
            if (userType != "1") {
                //        type: int // 聊天类型 1 == 单聊; 2 == 群聊 --users { N }; 3 == 聊天室; 4 == 客服;
                val chatInfo = ChatInfo()
                // Type 1 is the single-chat value in the note above.
                chatInfo.type = 1
                chatInfo.id = "88"
                ARouter.getInstance().build("/IMModule/chatView").withSerializable("chatInfo", chatInfo).navigation()
            } else {
                ToastUtils.s(requireContext(), getString(R.string.public_no_auth_note))
            }
        }

        // 收货地址
        fun toDeliveryAddress() {
            val deliveryIntent = Intent(requireContext(), DeliveryAddressActivity::class.java)
            startActivity(deliveryIntent)
        }

        // 售后
        fun toSaleAfter() {
            val saleAfterIntent = Intent(requireContext(), SaleAfterActivity::class.java)
            startActivity(saleAfterIntent)
        }

        // 常见问题
        fun toCustomQuestion() {
            ARouter.getInstance()
                .build("/commonModule/question")
                .navigation()
        }

        // 物流订单列表
        fun toLogistics() {
            ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/order")
                .navigation()
        }

        // 物流单号查询
        fun toLogisticsSearch() {
            ARouter.getInstance().build("/sLogisticsServerMain/logisticsServerMain/orderlist")
                .navigation()
        }

    }
}
