/*
 * Shows one kind's commodity zone: a banner, a market filter and a paged shop list with
 * pull-to-refresh, all loaded through BGeneralVM. initView reads the kind and building extras,
 * wires the views and starts three loads. createObserver feeds each LiveData result into the
 * banner, the market adapter or the shop adapter. pageIndex is shared: every load sets it before
 * calling loadData, the shop observer reads it to choose between replacing and appending rows, and
 * it is stepped back when a load fails.
 */
package com.belromex.storegeneral.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.callback.loadCallBack.EmptyCallback
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.res.adapter.BannerCommonAdapter
import com.belromex.res.bean.BannerBean
import com.belromex.res.viewholder.BannerCommonViewHolder
import com.belromex.storegeneral.R
import com.belromex.storegeneral.adapter.FilterListAdapter
import com.belromex.storegeneral.adapter.ShopListAdapter
import com.belromex.storegeneral.databinding.ActivityBStoreGeneralBinding
import com.belromex.storegeneral.vm.BGeneralVM
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.activity_b_store_general.*

/**
 * The commodity zone of one kind (route /bStoreGeneral/commodityZone): the zone's banner, a market
 * filter and the paged shop list. The home building tiles also pass the building's title, id and
 * map id, which open the building's market map.
 */
class BStoreGeneralActivity : BaseActivity<BGeneralVM, ActivityBStoreGeneralBinding>() {

    // Kept as text so either form of typeId can go to the loads; empty when the extra is missing.
    private var kindId = ""
    // 0 matches the all-markets row that the market observer puts first.
    private var marketId = 0
    // shopListLiveData carries every page, so the screen keeps the page it asked for
    private var pageIndex = 1
    private lateinit var shopAdapter: ShopListAdapter
    private val marketAdapter = FilterListAdapter<MarketBuildingInfo>()
    // Typed with BannerBean, so refreshData can take the loaded banner list directly.
    private lateinit var mViewPager: BannerViewPager<BannerBean, BannerCommonViewHolder>

    override fun layoutId(): Int = R.layout.activity_b_store_general

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            fitsSystemWindows(true)
        }.init()
        // the home building tiles pass typeId as an Int, the commodity-zone bar as a String
        kindId = intent.extras?.get("typeId")?.toString() ?: ""
        val title = intent.getStringExtra("title")
        val mapId = intent.getStringExtra("mapId")
        toolbar.title = title ?: ""
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Without a map id the map link is hidden, so its click handler cannot fire.
        if (mapId.isNullOrEmpty()) absg_txt_map.gone()
        absg_txt_map.setOnClickListener {
            // buildingId is read as an Int extra and is 0 when the tile did not pass it.
            ARouter.getInstance().build("/bHome/homeMain/map")
                .withString("buildingName", title)
                .withInt("buildingId", intent.getIntExtra("buildingId", 0))
                .withString("mapId", mapId)
                .navigation()
        }
        // The views and listeners are wired before the three loads start.
        initBanner()
        initShopList()
        initMarketFilter()
        mViewModel.loadBannerData(kindId)
        // The first load asks for page 1 with marketId 0, so all markets are included.
        mViewModel.loadData(kindId, pageIndex, marketId)
        mViewModel.getMarketBuildingList()
    }

    private fun initBanner() {
        mViewPager = findViewById(R.id.absg_banner)
        mViewPager.run {
            setAdapter(BannerCommonAdapter(mViewPager))
            setIndicatorSliderColor(
                ContextCompat.getColor(this@BStoreGeneralActivity, R.color.color7FFFFFFF),
                ContextCompat.getColor(this@BStoreGeneralActivity, R.color.colorPrimary)
            )
            // create builds the pager from the adapter and colours set above, so those calls must
            // come first.
            create()
        }
    }

    private fun initShopList() {
        shopAdapter = ShopListAdapter(R.layout.item_store_general_shop)
        // the row itself opens the store (ShopListAdapter); a product picture opens the product
        shopAdapter.setOnItemChildClickListener { _, view, position ->
            val index = when (view.id) {
                // The tapped view's id chooses one of the row's three product pictures; any id
                // other than the first two gives index 2.
                R.id.rl_s_image_1 -> 0
                R.id.rl_s_image_2 -> 1
                else -> 2
            }
            ARouter.getInstance().build("/productDetail/productDetail")
                .withString("productId", shopAdapter.data[position].img_list[index].product_id.toString())
                .navigation()
        }
        absg_rv_shop_list.adapter = shopAdapter
        // LoadSir wraps the refresh layout; its retry reloads from page 1 with the current kind
        // and market, like a pull-to-refresh.
        loadSir = LoadSir.getDefault().register(absg_srl_content) {
            pageIndex = 1
            mViewModel.loadData(kindId, pageIndex, marketId)
        }
        absg_srl_content.setOnRefreshListener {
            pageIndex = 1
            mViewModel.loadData(kindId, pageIndex, marketId)
        }
        // The pre-increment asks for the next page; the failure branch of the shop observer steps
        // it back.
        absg_srl_content.setOnLoadMoreListener {
            mViewModel.loadData(kindId, ++pageIndex, marketId)
        }
        // checked: names only, without pictures and building
        absg_cb_mode.setOnCheckedChangeListener { _, isChecked -> shopAdapter.setType(if (isChecked) 1 else 0) }
    }

    private fun initMarketFilter() {
        absg_rv_market_list.adapter = marketAdapter
        absg_cb_market.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) absg_rv_market_list.visible() else absg_rv_market_list.gone()
        }
        marketAdapter.setOnItemClickListener(OnItemClickListener { _, position ->
            val market = marketAdapter.getData()[position]
            // The chosen market filters every later load. Its name labels the checkbox, and
            // unchecking the box hides the list again. Paging restarts at page 1.
            marketId = market.marketId
            absg_cb_market.text = market.string
            absg_cb_market.isChecked = false
            pageIndex = 1
            mViewModel.loadData(kindId, pageIndex, marketId)
        })
    }

    override fun createObserver() {
        super.createObserver()
        // An empty banner list hides the pager instead of showing empty pages.
        mViewModel.bannerListLiveData.observe(this) {
            parseState(it, { banners ->
                if (banners.isEmpty()) mViewPager.gone() else mViewPager.refreshData(banners)
            })
        }
        mViewModel.shopListLiveData.observe(this) {
            parseState(it, { shops ->
                if (pageIndex == 1) {
                    // Page 1 (first load, refresh, retry or market change) replaces the rows and
                    // sets the LoadSir state; any later page is appended and ends the load-more.
                    shopAdapter.setList(shops)
                    // An empty first page shows EmptyCallback, whose retry reloads page 1.
                    loadSir?.showCallback(if (shops.isEmpty()) EmptyCallback::class.java else SuccessCallback::class.java)
                    absg_srl_content.finishRefresh(true)
                } else {
                    shopAdapter.addData(shops)
                    absg_srl_content.finishLoadMore(true)
                }
            }, {
                // Undoes the load-more increment: if page 3 fails, pageIndex goes back to 2, so
                // the next pull asks for 3 again. Both pulls are finished because the observer
                // cannot tell which one was running.
                if (pageIndex > 1) pageIndex--
                absg_srl_content.finishRefresh(false)
                absg_srl_content.finishLoadMore(false)
            })
        }
        mViewModel.marketBuildingInfoListLiveData.observe(this) {
            // Row 0 is market 0, which clears the filter; for example, two markets from the server
            // give three rows.
            parseState(it, { markets ->
                // an "all markets" row (market 0) first, as in the market pop-up of the search screens
                marketAdapter.setList(listOf(MarketBuildingInfo(0, getString(R.string.res_all_markets), emptyList())) + markets)
                marketAdapter.notifyDataSetChanged()
            })
        }
    }
}
