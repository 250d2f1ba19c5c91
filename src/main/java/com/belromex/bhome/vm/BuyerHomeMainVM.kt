/*
 * Loads the buyer home screen's data from ServerModel and exposes each piece through its own
 * MutableLiveData for the screen to observe. getHomeMainModules fetches the module layout and
 * posts each module that is present into its plain LiveData, ordered by its sortNum. It then
 * fetches the first pages of the two product lists. Most other methods hand one ServerModel call
 * and a ResultState LiveData to request, while setProductLike checks the response itself. Paging
 * methods take the page number from the caller and keep no page state here.
 */
package com.belromex.bhome.vm

import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.appContext
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.ext.requestNoCheck
import com.belromex.base.network.AppException
import com.belromex.base.state.ResultState
import com.belromex.bhome.bean.HomeDataBean
import com.belromex.bhome.bean.HomeMainInfo
import com.belromex.bhome.bean.SpringSummerBean
import com.belromex.bhome.model.ServerModel
import com.belromex.common.bean.ProductInfo
import com.belromex.res.bean.BannerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class BuyerHomeMainVM : BaseViewModel() {

    /**
     * A single ServerModel per view model; every method sends its call through it.
     */
    private val model: ServerModel = ServerModel()

    // 发现模块列表
    val commodityZoneListLiveData: MutableLiveData<List<HomeMainInfo.CommodityZoneModule.CommodityZoneInfo>> = MutableLiveData()

    // banner广告位
    val bannerADListLiveData: MutableLiveData<List<BannerBean>> = MutableLiveData()

    // 发现广告位
    val commodityZoneADListLiveData: MutableLiveData<List<BannerBean>> = MutableLiveData()

    // 活动广告位
    val promotionADListLiveData: MutableLiveData<List<BannerBean>> = MutableLiveData()

    // 分类列表
    val categoryListLiveData: MutableLiveData<List<HomeMainInfo.CategoryModule.CategoryGroupInfo>> = MutableLiveData()

    // 直播列表
    val liveListLiveData: MutableLiveData<List<HomeMainInfo.LiveDatas.LiveData>> = MutableLiveData()

    // 视频
    val videoLiveData: MutableLiveData<HomeMainInfo.VideoModule> = MutableLiveData()

    // 公告
    val noticeLiveData: MutableLiveData<HomeMainInfo.NoticeInfo> = MutableLiveData()

    // 猜你喜欢
    val likeProductListLiveData: MutableLiveData<List<ProductInfo>> = MutableLiveData()

    // 推荐商品
    val recProductListLiveData: MutableLiveData<List<ProductInfo>> = MutableLiveData()

    // 首页商品列表
    val productListLiveData: MutableLiveData<ResultState<List<ProductInfo>>> = MutableLiveData()

    // 更多猜你喜欢
    val moreLikeProductListLiveData: MutableLiveData<ResultState<List<ProductInfo>>> = MutableLiveData()

    // 更多推荐商品
    val moreRecProductListLiveData: MutableLiveData<ResultState<List<ProductInfo>>> = MutableLiveData()

    // 店铺客服ID
    val storeCustomerServiceIdLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    // 首页数据
    val homeLiveData: MutableLiveData<ResultState<HomeDataBean>> = MutableLiveData()

    // 首页弹窗广告
    val popupLiveData: MutableLiveData<ResultState<BannerBean>> = MutableLiveData()

    // 春夏专区数据
    val springSummerLiveData: MutableLiveData<ResultState<SpringSummerBean>> = MutableLiveData()

    // 门牌号获取店铺id
    val shopIdLiveData: MutableLiveData<ResultState<Int>> = MutableLiveData()

    // 获取商品id
    val productIdLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    /**
     * 获取首页 所有模块数据
     */
    fun getHomeMainModules() {
        // The whole block runs on Dispatchers.IO, so results go out with postValue, because
        // setValue may only be called on the main thread.
        requestNoCheck({
            withContext(Dispatchers.IO) {
                // Each async is awaited right after it starts, so the layout request and both
                // product requests run one after another.
                var result = async {
                    model.getHomeMainModules()
                }

                val data = result.await()
                // Any responseCode other than 1 throws AppException with responseMsg, which ends
                // the block before any module or product list is posted.
                if (data.responseCode != 1) {
                    throw AppException(
                        data.responseCode,
                        data.responseMsg,
                        data.responseMsg
                    )
                }

                val bean = data.responseData

                // 按模块排序号依次分发各模块数据
                for (i in 1..12) {
                    // Modules go out in ascending sortNum: a notice with sortNum 1 is posted
                    // before a banner with sortNum 3. A null module, or one with a sortNum outside
                    // 1..12, is never posted, and modules sharing a sortNum follow the order of
                    // these checks.
                    if (bean.bannerAd != null && bean.bannerAd.sortNum == i) {
                        // Only the ad list is posted, while videoModule and noticeModule are
                        // posted whole.
                        bannerADListLiveData.postValue(bean.bannerAd.adList)
                    }
                    if (bean.commodityZoneModule != null && bean.commodityZoneModule.sortNum == i) {
                        commodityZoneListLiveData.postValue(bean.commodityZoneModule.commodityZoneInfoList)
                    }
                    if (bean.commodityZoneAdModule != null && bean.commodityZoneAdModule.sortNum == i) {
                        commodityZoneADListLiveData.postValue(bean.commodityZoneAdModule.adList)
                    }
                    if (bean.promotionAdModule != null && bean.promotionAdModule.sortNum == i) {
                        promotionADListLiveData.postValue(bean.promotionAdModule.adList)
                    }
                    if (bean.categoryModule != null && bean.categoryModule.sortNum == i) {
                        categoryListLiveData.postValue(bean.categoryModule.categoryList)
                    }
                    if (bean.videoModule != null && bean.videoModule.sortNum == i) {
                        videoLiveData.postValue(bean.videoModule)
                    }
                    if (bean.noticeModule != null && bean.noticeModule.sortNum == i) {
                        noticeLiveData.postValue(bean.noticeModule)
                    }
                    if (bean.liveModule != null && bean.liveModule.sortNum == i) {
                        liveListLiveData.postValue(bean.liveModule.liveList)
                    }
                }

                // 猜你喜欢
                var resultLike = async {
                    // Type 0 is the guess-you-like list, loaded here as page 1 with the same 16
                    // the paging methods use, so the first further page to request from
                    // getMoreLikeProductList is 2.
                    model.getHomeProductList(0, 1, 16)
                }
                var productLikeData = resultLike.await()
                // A failed product response is dropped silently: nothing is posted and nothing is
                // thrown, so the modules already posted stay.
                if (productLikeData.responseCode == 1) {
                    likeProductListLiveData.postValue(productLikeData.responseData)
                }
                // 推荐产品
                var resultRec = async {
                    // Type 1 is the recommended list, page 1 of the series that
                    // getMoreRecProductList and getProductList page through.
                    model.getHomeProductList(1, 1, 16)
                }
                var productRecData = resultRec.await()
                if (productRecData.responseCode == 1) {
                    recProductListLiveData.postValue(productRecData.responseData)
                }
            }
        }, {
            // Only logs, because all data was already posted from inside the block.
            Timber.d("首页加载完成")
        }, {
            // The error message is shown as a toast, and no LiveData receives the failure, so
            // observers keep their previous values.
            ToastUtils.s(appContext, it.errorMsg)
        }
        )

    }

    /**
     * 猜你喜欢更多
     */
    fun getMoreLikeProductList(currentPage: Int) {
        request({
            model.getHomeProductList(0, currentPage, 16)
        },
            moreLikeProductListLiveData)
    }

    /**
     * 首页产品列表
     */
    fun getProductList(currentPage: Int) {
        request({
            // The recommended list (1), as getMoreRecProductList pages on.
            model.getHomeProductList(1, currentPage, 16)
        },
            productListLiveData)
    }

    /**
     * 首页新数据
     */
    fun getNewHomeMainModules() {
        // Puts the whole HomeDataBean into homeLiveData as one ResultState, unlike
        // getHomeMainModules, which splits its response across many fields.
        request({ model.getNewHomeMainModules() }, homeLiveData)
    }

    /**
     * 推荐商品更多
     */
    fun getMoreRecProductList(currentPage: Int) {
        request({
            model.getHomeProductList(1, currentPage, 16)
        },
            moreRecProductListLiveData)
    }

    /**
     * 点赞/收藏
     */
    fun setProductLike(productId: Int, isLike: Int) {
        // The code is read here: anything other than 1 toasts responseMsg, and success shows and
        // posts nothing.
        requestNoCheck({ model.setProductLike(productId, isLike) },
            {
                if (it.responseCode != 1) {
                    ToastUtils.s(appContext, it.responseMsg)
                }
            })
    }

    /**
     * 根据商家ID 获取客服ID
     */
    fun getStoreCustomerServiceId(shopId: Int) {
        // The Int shopId is sent in its decimal string form.
        request({ model.getStoreCustomerServiceId(shopId.toString()) },
            storeCustomerServiceIdLiveData)
    }

    /**
     * 获取首页弹窗广告
     */
    fun getPopup() {
        request({ model.getPopup() }, popupLiveData)
    }

    /**
     * 获取春夏专区数据
     */
    fun getSpringSummer(page: Int) {
        // The page number passes straight through to the model.
        request({ model.getSpringSummer(page) }, springSummerLiveData)
    }

    /**
     * 门牌号获取店铺id
     */
    fun getShopId(gateNo: String, buildId: Int) {
        request({ model.getShopId(gateNo, buildId) }, shopIdLiveData)
    }

    /**
     * 获取商品id
     */
    fun getProductId(productPsn: String) {
        request({ model.getProductId(productPsn) }, productIdLiveData)
    }


}
