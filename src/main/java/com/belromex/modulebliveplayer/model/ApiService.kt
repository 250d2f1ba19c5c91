package com.belromex.modulebliveplayer.model

import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.GoodsSkuBean
import com.belromex.common.bean.LiveAnchorBean
import com.belromex.common.bean.StartLiveBean
import com.belromex.modulebliveplayer.bean.CartBean
import com.belromex.modulebliveplayer.bean.LiveListBean
import com.belromex.modulebliveplayer.bean.ProductKindInfo
import com.belromex.res.bean.BannerBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 直播播放模块API服务
 */
interface ApiService {
    
    /**
     * 获取商品种类
     */
    @FormUrlEncoded
    @POST("IProduct/GetBizCategory")
    suspend fun getProductKind(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ProductKindInfo>>
    
    /**
     * 获取直播列表
     */
    @FormUrlEncoded
    @POST("IMall/FindLive")
    suspend fun getFindLive(@FieldMap requestMap: Map<String, String>): ApiResponse<List<LiveListBean>>

    /**
     * 获取广告列表
     */
    @FormUrlEncoded
    @POST("IHome/GetAdvert2")
    suspend fun getAdvert2(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<List<BannerBean>>


    /**
     * 查看直播间
     */
    @FormUrlEncoded
    @POST("IMall/ViewLive")
    suspend fun getViewLive(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<LiveAnchorBean>

    /**
     * 获取直播信息
     */
    @FormUrlEncoded
    @POST("ishop/LiveInfo")
    suspend fun getLiveInfo(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<StartLiveBean>

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("ITrade/ProductDetail")
    suspend fun getProductDetail(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<GoodsSkuBean>

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("ITrade/AddCart")
    suspend fun addCart(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("ITrade/GetCart")
    suspend fun getCart(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<CartBean>

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("ITrade/DelCart")
    suspend fun delCart(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("ITrade/PayOrder")
    suspend fun payOrder(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<String>

    /**
     * 关注/取关
     */
    @FormUrlEncoded
    @POST("IMember/SetAttent")
    suspend fun followStore(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 退出直播
     */
    @FormUrlEncoded
    @POST("ishop/ExitLive")
    suspend fun exitLive(
        @FieldMap
        requestMap: Map<String, String>
    ): ApiResponse<Any>

    
    /**
     * 获取直播人数
     */
    @FormUrlEncoded
    @POST("imall/GetLinenum")
    suspend fun getLiveNum(@FieldMap requestMap: Map<String, String>): ApiResponse<Int>
}
