/*
 * Declares the Retrofit endpoints used by the profile area: orders and after-sale requests,
 * delivery addresses, collected products and stores, browse history, account settings, feedback,
 * region and category lookups, and two calls to Baidu's web API. Retrofit generates the
 * implementation, and most methods POST the caller's map as form fields to a path resolved against
 * the client's base URL. Each call suspends until the reply is converted into the declared type,
 * usually an ApiResponse wrapper. The interface keeps no state and enforces no call order; each
 * method sends only what its arguments carry.
 */
package com.belromex.bprofile.model

import com.belromex.bprofile.bean.AccountBean
import com.belromex.bprofile.bean.AreasInfo
import com.belromex.bprofile.bean.BaiduAccessTokenInfo
import com.belromex.bprofile.bean.BaiduResolveAddressInfo
import com.belromex.bprofile.bean.BrowseHistoryInfo
import com.belromex.bprofile.bean.CollectedProductInfo
import com.belromex.bprofile.bean.CollectedStoreInfo
import com.belromex.bprofile.bean.DeliveryAddressInfo
import com.belromex.bprofile.bean.FeedbackTypeInfo
import com.belromex.bprofile.bean.FilterInfo
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.bprofile.bean.InviteCodeBean
import com.belromex.bprofile.bean.NewHistoryOrderInfo
import com.belromex.bprofile.bean.NewOrderBean
import com.belromex.bprofile.bean.NotOutShipBean
import com.belromex.bprofile.bean.OrderDetailBean
import com.belromex.bprofile.bean.OrderDetailPayBean
import com.belromex.bprofile.bean.Out
import com.belromex.bprofile.bean.ProvinceCityInfo
import com.belromex.bprofile.bean.SaleApplyBean
import com.belromex.bprofile.bean.ShipBean
import com.belromex.bprofile.bean.UserFollowCountInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.res.bean.BannerBean

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Used through Retrofit.create; because the methods are suspend functions returning plain bodies,
 * a non-2xx HTTP status surfaces as a thrown HttpException rather than a value, so callers must
 * catch it as well as check the ApiResponse contents.
 */
interface ApiService {

    /**
     * An empty map is accepted and sends an empty form body, while a null key or value makes
     * Retrofit throw before any request leaves the device.
     */
    @FormUrlEncoded
    @POST("IHome/GetAdvert4")
    suspend fun getADList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<BannerBean>>

    @FormUrlEncoded
    @POST("IMember/GetMemberInfo")
    suspend fun getUserInfo(@FieldMap requestMap: Map<String, String>): ApiResponse<MemberInfo>

    @FormUrlEncoded
    @POST("IMember/GetMyStat")
    suspend fun getUserFollowCountList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<UserFollowCountInfo>>

    @FormUrlEncoded
    @POST("IProduct/GetMyProducts")
    suspend fun getProfileProductList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ProductInfo>>

    /**
     * Declared with ArrayList rather than List, so the caller receives a list it can change in
     * place without copying it first.
     */
    @FormUrlEncoded
    @POST("ICustomer/UserApply")
    suspend fun userApplyList(@FieldMap requestMap: Map<String, String>): ApiResponse<ArrayList<SaleApplyBean>>

    @FormUrlEncoded
    @POST("ICustomer/SelOutProduct")
    suspend fun selOutProduct(@FieldMap requestMap: Map<String, String>): ApiResponse<List<Out>>

    @FormUrlEncoded
    @POST("ICustomer/OutGoods")
    suspend fun outGoodsList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ShipBean>>

    /**
     * Only the wrapper's payload differs between these calls: here it is a bare String, whereas
     * methods typed ApiResponse<Any> leave the payload without a declared shape.
     */
    @FormUrlEncoded
    @POST("ITrade/PromptOrder")
    suspend fun promptOrder(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("ICustomer/NotOutGoods")
    suspend fun notOutGoods(@FieldMap requestMap: Map<String, String>): ApiResponse<NotOutShipBean>

    @FormUrlEncoded
    @POST("ITrade/OrderInfo")
    suspend fun getOrderDetail(@FieldMap requestMap: Map<String, String>): ApiResponse<OrderDetailBean>

    /**
     * Three order-list calls use different paths and decode into different item types
     * (NewHistoryOrderInfo here, NewOrderBean and HistoryOrderInfo below), so each screen must
     * pair the path it calls with the matching model.
     */
    @FormUrlEncoded
    @POST("itrade/salelist")
    suspend fun getUserOrderList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<NewHistoryOrderInfo>>

    //新版我的订单
    @FormUrlEncoded
    @POST("Itrade/UserOrder")
    suspend fun getNewUserOrder(@FieldMap requestMap: Map<String, String>): ApiResponse<List<NewOrderBean>>

    @FormUrlEncoded
    @POST("IMember/UserOrder")
    suspend fun getUserOrder(@FieldMap requestMap: Map<String, String>): ApiResponse<List<HistoryOrderInfo>>

    //获取待付款订单
    @FormUrlEncoded
    @POST("ITrade/lvSaleInfo")
    suspend fun getOrderDetailPay(@FieldMap requestMap: Map<String, String>): ApiResponse<OrderDetailPayBean>


    /**
     * With Any as the payload type, the converter picks the runtime shape, so no typed data can be
     * read from the result beyond the wrapper itself.
     */
    @FormUrlEncoded
    @POST("ICustomer/EditApply")
    suspend fun editApply(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    //取消订单
    @FormUrlEncoded
    @POST("ITrade/CancelOrder")
    suspend fun cancelOrder(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("IMember/GetShipAddrss")
    suspend fun getDeliveryAddressList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<DeliveryAddressInfo>>

    /**
     * None of the address-changing calls returns the updated list; a screen that shows addresses
     * needs another getDeliveryAddressList call to reflect a change.
     */
    @FormUrlEncoded
    @POST("IMember/SetDefault")
    suspend fun setDefaultAddress(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMember/DelShipAddress")
    suspend fun deleteAddress(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("ICustomer/BRecGoods")
    suspend fun bRecGoods(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("ITrade/EditAddress")
    suspend fun editOrderAddress(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("IMember/AddShipAddress")
    suspend fun addNewAddress(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMember/EditShipAddress")
    suspend fun editAddress(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/MyCollect")
    suspend fun getCollectedProductList(@FieldMap requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<CollectedProductInfo>>

    @FormUrlEncoded
    @POST("IMall/FilterCollect")
    suspend fun getCollectedProductFilter(@FieldMap requestMap: Map<String, String>): ApiResponse<List<FilterInfo>>

    @FormUrlEncoded
    @POST("IMall/BatchCancel")
    suspend fun cancelCollectedProduct(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/MyViewRecord")
    suspend fun getBrowseHistoryList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<BrowseHistoryInfo>>

    @FormUrlEncoded
    @POST("IMall/BatchDelView")
    suspend fun deleteHistory(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/ClearView")
    suspend fun clearAllHistory(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IWxBiz/GetAccount")
    suspend fun getAccount(@FieldMap requestMap: Map<String, String>): ApiResponse<AccountBean>

    /**
     * Form-encoded variant; the overload below posts to the same path but sends a raw body, and
     * Kotlin picks between them by argument types.
     */
    @FormUrlEncoded
    @POST("IBase/SetPcFaceImg")
    suspend fun setPcFaceImg(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("IWxBiz/SetWxAccount")
    suspend fun setWxAccount(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    /**
     * Not form-encoded: realname, userid and access_token travel in the query string, and the
     * RequestBody is sent unchanged with its own Content-Type, so the caller must build it, for
     * example as an image part.
     */
    @Streaming
    @POST("IBase/SetPcFaceImg")
    suspend fun setPcFaceImg(
        @Query("realname") realname: String,
        @Query("userid") userId: String,
        @Query("access_token") access_token: String,
        @Body requestBody: RequestBody
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("IWxBiz/SetAlyAccount")
    suspend fun setAlyAccount(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("IExpress/SetAutoPay")
    suspend fun setAutoPay(@FieldMap requestMap: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("IMember/GetInvCode")
    suspend fun getInvCode(@FieldMap requestMap: Map<String, String>): ApiResponse<InviteCodeBean>

    /**
     * Takes the same Any-valued map as getCollectedProductList, so a Boolean value is sent as
     * "true" or "false".
     */
    @FormUrlEncoded
    @POST("IMember/UpdateUser")
    suspend fun changeUserInfo(@FieldMap requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/GetSuggestType")
    suspend fun getFeedbackTypeList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<FeedbackTypeInfo>>

    @FormUrlEncoded
    @POST("IMall/AddSuggest")
    suspend fun submitFeedback(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IBase/GetCitys")
    suspend fun getCityInfo(@FieldMap requestMap: Map<String, String>): ApiResponse<List<ProvinceCityInfo>>

    @FormUrlEncoded
    @POST("IBase/GetCategorys")
    suspend fun getMarketBuildingList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<MarketBuildingInfo>>

    @FormUrlEncoded
    @POST("IBase/GetAreas")
    suspend fun getAreasList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<AreasInfo>>

    @FormUrlEncoded
    @POST("IMall/MyAttentShop")
    suspend fun getCollectedStoreList(@FieldMap requestMap: Map<String, String>): ApiResponse<List<CollectedStoreInfo>>

    @FormUrlEncoded
    @POST("IMember/SetAttent")
    suspend fun setStoreCollectedState(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IChat/ShopCusId")
    suspend fun getStoreCustomerServiceId(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/CancelAttent")
    suspend fun cancelCollectedStore(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("IMall/TopShop")
    suspend fun setStoreToTop(@FieldMap requestMap: Map<String, String>): ApiResponse<String>

    @POST
    suspend fun getBaiduAccessToken(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("client_id") apiKey: String,
        @Query("client_secret") secretKey: String
    ): BaiduAccessTokenInfo

    @POST
    suspend fun getBaiduResolveAddress(
        @Url url: String,
        @Query("access_token") accessToken: String,
        @Body addressText: Map<String, String>
    ): BaiduResolveAddressInfo

    /**
     * Follows the same raw-body pattern as the second setPcFaceImg, but to a different path and
     * without a realname parameter.
     */
    @Streaming
    @POST("IBase/SetPcHeadImg")
    suspend fun updateAvatar(
        @Query("userid") userId: String,
        @Query("access_token") access_token: String,
        @Body requestBody: RequestBody
    ): ApiResponse<String>
}
