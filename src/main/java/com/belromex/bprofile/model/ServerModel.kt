/*
 * Wraps the profile-side endpoints of ApiService in suspend functions that each build a map of
 * string parameters and make one service call. Most methods start from buildTimeTokenRequestMap,
 * put the stored "userId" read through MmkvHelper under user_id, add their own fields, and return
 * the matching apiService result unchanged. The two upload methods use buildUserTokenRequestMap
 * and send a file body with the user and token as separate arguments. The two Baidu methods call
 * absolute URLs without the shared map. Apart from the apiService instance no state is kept, so
 * calls need no fixed order, and each one reads the stored user id when it runs.
 */
package com.belromex.bprofile.model

import com.google.gson.Gson
import com.belromex.bprofile.bean.AccountBean
import com.belromex.bprofile.bean.AreasInfo
import com.belromex.bprofile.bean.BaiduAccessTokenInfo
import com.belromex.bprofile.bean.BaiduResolveAddressInfo
import com.belromex.bprofile.bean.BrowseHistoryInfo
import com.belromex.bprofile.bean.CancelCollectProductInfo
import com.belromex.bprofile.bean.CancelCollectStoreInfo
import com.belromex.bprofile.bean.ClearBrowseHistoryInfo
import com.belromex.bprofile.bean.CollectedProductInfo
import com.belromex.bprofile.bean.CollectedSearchBean
import com.belromex.bprofile.bean.CollectedStoreInfo
import com.belromex.bprofile.bean.DeliveryAddressInfo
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
import com.belromex.bprofile.bean.UserInfoUpdateInfo
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.MarketBuildingInfo
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.res.bean.BannerBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * No method catches anything, so network, HTTP and parsing failures raised by apiService reach the
 * caller.
 */
class ServerModel : BaseModel() {

    /**
     * One service proxy is built from the shared retrofitManager when a ServerModel is
     * constructed, and every method below goes through it.
     */
    private val apiService = retrofitManager.create(ApiService::class.java)
    suspend fun getUserFollowCountList(): ApiResponse<List<UserFollowCountInfo>> {
        val params = buildTimeTokenRequestMap()
        // The user id is read from MMKV storage on each call rather than cached in a field, so a
        // changed stored id is used from the next request on.
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getUserFollowCountList(params)
    }

    /**
     * currentPage and pageSize are sent as decimal strings under currentpage and pagesize without
     * any range check, so whether pages start at 0 or 1 is set by caller and server.
     */
    suspend fun getProfileProductList(currentPage: Int, pageSize: Int): ApiResponse<List<ProductInfo>> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["currentpage"]=currentPage.toString()
        params["pagesize"]=pageSize.toString()
        return apiService.getProfileProductList(params)
    }

    /**
     * Uploads the image at filePath as the avatar. Unlike the map-based calls, it takes userid and
     * access_token out of buildUserTokenRequestMap and passes them as separate arguments next to
     * the file body.
     */
    suspend fun updateAvatar(filePath: String): ApiResponse<String> {
        val params = buildUserTokenRequestMap()
        val imageFile = File(filePath)
        // The media type is "image/" plus the text after the last dot, e.g. "/sdcard/a.png" gives
        // image/png. With no dot, lastIndexOf returns -1, the substring starts at 0, and the whole
        // path follows "image/".
        val requestBody = imageFile.asRequestBody("image/${filePath.substring(filePath.lastIndexOf(".") + 1)}".toMediaType())
        // Each !! throws NullPointerException before any request is made if the map has no userid
        // or access_token entry; note these keys differ from the user_id key used elsewhere.
        return apiService.updateAvatar(
            params["userid"]!!,
            params["access_token"]!!,
            requestBody
        )
    }

    suspend fun getADList(): ApiResponse<List<BannerBean>> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getADList(params)
    }

    /**
     * Fields of userInfo are mapped first and the time-token entries are added after, so where
     * both share a key the token map's value is the one sent.
     */
    suspend fun changeUserInfo(userInfo: UserInfoUpdateInfo): ApiResponse<String> {
        val params = object2Map(userInfo)
        params.putAll(buildTimeTokenRequestMap())
        return apiService.changeUserInfo(params)
    }

    suspend fun getBrowseHistoryList(currentpage: Int): ApiResponse<List<BrowseHistoryInfo>> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["currentpage"]=currentpage.toString()
        // The page size is fixed at 10 for browse history; callers choose only the page.
        params["pagesize"]="10"
        return apiService.getBrowseHistoryList(params)
    }

    suspend fun getCollectedProductList(
        currentPage: Int,
        pageSize: Int,
        collectedSearchBean: CollectedSearchBean
    ): ApiResponse<List<CollectedProductInfo>> {
        // Starts from the search bean's fields, then lays the token entries over them, so a shared
        // key keeps the token value.
        val params = object2Map(collectedSearchBean)
        params.putAll(buildTimeTokenRequestMap())
        // Whatever object2Map stored under "filter" is serialized to one JSON string so it travels
        // as a single form value; if there is no filter entry, Gson writes the text null.
        val filterStr=Gson().toJson(params["filter"])
        params["filter"] = filterStr
        // Paging and user_id are written last, so they replace any same-named values that came
        // from the bean or the token map.
        params["currentpage"]=currentPage.toString()
        params["pagesize"]=pageSize.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getCollectedProductList(params)
    }

    /**
     * Only cityid is added to the shared entries; this call sends no user_id.
     */
    suspend fun getMarketBuildingList(cityId: String): ApiResponse<List<MarketBuildingInfo>> {
        val params = buildTimeTokenRequestMap()
        params["cityid"]=cityId
        return apiService.getMarketBuildingList(params)
    }

    suspend fun getCollectedStoreList(
        keyword: String,
        currentPage: Int,
        pageSize: Int
    ): ApiResponse<List<CollectedStoreInfo>> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // keyword goes through as given, so an empty string is sent as an empty keyword rather
        // than being left out.
        params["keyword"]=keyword
        params["currentpage"]=currentPage.toString()
        params["pagesize"]=pageSize.toString()
        return apiService.getCollectedStoreList(params)
    }

    suspend fun setStoreCollectedState(shopId: Int, isCollect: Int): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["shop_id"]=shopId.toString()
        // isCollect is sent unchanged as is_attent; which values the server accepts is not checked
        // here.
        params["is_attent"]=isCollect.toString()
        return apiService.setStoreCollectedState(params)
    }

    /**
     * Sends just the shop id and user id with the shared entries.
     */
    suspend fun setStoreToTop(shopId: Int): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["shop_id"]=shopId.toString()
        return apiService.setStoreToTop(params)
    }

    suspend fun getCollectedProductFilter(): ApiResponse<List<FilterInfo>> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getCollectedProductFilter(params)
    }

    suspend fun cancelCollectedProduct(cancelCollectList: MutableList<CancelCollectProductInfo>): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // The whole list becomes one JSON array string under product_ids; an empty list is sent as
        // "[]" rather than skipped.
        val product_ids=Gson().toJson(cancelCollectList)
        params["product_ids"] = product_ids
        return apiService.cancelCollectedProduct(params)
    }

    suspend fun cancelCollectedStore(cancelCollectList: MutableList<CancelCollectStoreInfo>): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // Same encoding as for products: the list is one JSON array string under shop_ids, and an
        // empty list still produces "[]".
        val shop_ids=Gson().toJson(cancelCollectList)
        params["shop_ids"] = shop_ids
        return apiService.cancelCollectedStore(params)
    }

    /**
     * Sends only the user id, with no list of entries; deleteHistory below is the variant that
     * names specific records.
     */
    suspend fun clearAllHistory(): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.clearAllHistory(params)
    }

    suspend fun deleteHistory(clearBrowseHistoryInfoList: MutableList<ClearBrowseHistoryInfo>): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // The selected records are serialized to one JSON array string under view_ids, following
        // the cancel methods' encoding.
        val view_ids=Gson().toJson(clearBrowseHistoryInfoList)
        params["view_ids"] = view_ids
        return apiService.deleteHistory(params)
    }

    /**
     * The result is a single string in the ApiResponse, keyed on both shop_id and user_id.
     */
    suspend fun getStoreCustomerServiceId(shopId: String): ApiResponse<String> {
        var params=buildTimeTokenRequestMap()
        params["shop_id"]=shopId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getStoreCustomerServiceId(params)
    }

    suspend fun getDeliveryAddressList(): ApiResponse<List<DeliveryAddressInfo>> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getDeliveryAddressList(params)
    }

    /**
     * Fetches the province and city list with only the shared entries and no user id.
     */
    suspend fun getCityInfo(): ApiResponse<List<ProvinceCityInfo>> {
        val params=buildTimeTokenRequestMap()
        return apiService.getCityInfo(params)
    }

    suspend fun getAreasList(cityId :Int): ApiResponse<List<AreasInfo>> {
        var params=buildTimeTokenRequestMap()
        // The city id is sent as a decimal string under city_id; no user id goes with it.
        params["city_id"]=cityId.toString()
        return apiService.getAreasList(params)
    }

    suspend fun addNewAddress(
        name: String,
        phone: String,
        provinceId: Int,
        districtId: Int,
        cityId: Int,
        address: String
    ): ApiResponse<String> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // Caller names map to server keys: name goes as contact and phone as contact_tel, and the
        // three region ids are sent as decimal strings.
        params["contact"]=name
        params["contact_tel"]=phone
        params["province_id"]=provinceId.toString()
        params["district_id"]=districtId.toString()
        params["city_id"]=cityId.toString()
        params["address"]=address
        params["address"]=address
        return apiService.addNewAddress(params)
    }

    /**
     * Sends the same fields as addNewAddress, plus address_id to pick the record being changed.
     */
    suspend fun editAddress(
        name: String,
        phone: String,
        provinceId: Int,
        districtId: Int,
        cityId: Int,
        address: String,
        addressId: Int
    ): ApiResponse<String> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["contact"]=name
        params["contact_tel"]=phone
        params["province_id"]=provinceId.toString()
        params["district_id"]=districtId.toString()
        params["city_id"]=cityId.toString()
        params["address"]=address
        params["address_id"]=addressId.toString()
        return apiService.editAddress(params)
    }

    suspend fun deleteAddress(addressId: Int): ApiResponse<String> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // The address is picked by address_id together with the current user_id.
        params["address_id"]=addressId.toString()
        return apiService.deleteAddress(params)
    }

    /**
     * Asks Baidu's OAuth endpoint for a token using the client_credentials grant with the given
     * api and secret keys; no time-token map or user id is used, and the raw token bean comes back
     * rather than an ApiResponse.
     */
    suspend fun getBaiduAccessToken(apiKey:String, secretKey:String): BaiduAccessTokenInfo {
        return apiService.getBaiduAccessToken("https://aip.baidubce.com/oauth/2.0/token", "client_credentials", apiKey, secretKey)
    }

    suspend fun getBaiduResolveAddress(
        accessTokenInfo: String,
        addressText: String
    ): BaiduResolveAddressInfo {
        // A fresh map holding only the address text; the access token is passed as its own
        // argument next to Baidu's address-parsing URL, and the result is Baidu's bean, not an
        // ApiResponse.
        var params= mutableMapOf<String,String>()
        params["text"]=addressText
        return apiService.getBaiduResolveAddress("https://aip.baidubce.com/rpc/2.0/nlp/v1/address", accessTokenInfo, params)
    }

    suspend fun setDefaultAddress(addressId: Int): ApiResponse<String> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        // Marks the given address as default for the current user through address_id and user_id.
        params["address_id"]=addressId.toString()
        return apiService.setDefaultAddress(params)
    }

    /**
     * Needs only the user id; the invite code comes back in an InviteCodeBean.
     */
    suspend fun getInvCode(): ApiResponse<InviteCodeBean> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getInvCode(params)
    }

    suspend fun getOrderList(
        orderType: Int,
        shopId: String,
        otherId: String,
        currentPage: Int,
        startDate:String,
        endDate:String,
        stateId:String
    ): ApiResponse<List<HistoryOrderInfo>> {
        var params=buildTimeTokenRequestMap()
        // State, paging and date fields are set before the branch, so both paths send them.
        params["state_id"]=stateId
        params["currentpage"]=currentPage.toString()
        // Order pages hold 16 entries; the same fixed size is used by the other order and apply
        // lists below.
        params["pagesize"]=16.toString()
        params["start_date"]=startDate
        params["end_date"]=endDate
        // Both branches call getUserOrder. With orderType 0 the map also gets user_id, shop_id and
        // face_id (taken from otherId); with any other value it carries only the state, paging and
        // date fields, and shopId and otherId go unused.
        if(orderType==0){
            val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
            params["user_id"]=userId
            params["shop_id"]=shopId
            params["face_id"]=otherId
            return apiService.getUserOrder(params)
        }else{
            return apiService.getUserOrder(params)
        }

    }

    suspend fun getUserOrderList(
        shopId: String?,
        stateId: String,
        currentPage: Int,
        startDate: String,
        endDate: String
    ): ApiResponse<List<NewHistoryOrderInfo>> {
        var params=buildTimeTokenRequestMap()
        params["state_id"]=stateId
        // shop_id is left out when shopId is null, empty or the literal text "null", e.g. "12" is
        // sent but "" and "null" are not, so the server gets no shop filter in those cases.
        if(!shopId.isNullOrEmpty()&&!shopId.equals("null")){
            params["shop_id"]=shopId
        }
        params["currentpage"]=currentPage.toString()
        params["pagesize"]=16.toString()
        params["start_date"]=startDate
        params["end_date"]=endDate
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getUserOrderList(params)
    }

    suspend fun getUserInfo(): ApiResponse<MemberInfo> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getUserInfo(params)
    }

    /**
     * typeId is sent as a decimal string under type_id along with the user id.
     */
    suspend fun getAccount(typeId: Int): ApiResponse<AccountBean> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        params["type_id"]=typeId.toString()
        return apiService.getAccount(params)
    }

    /**
     * aliNo, aliName and imgId go under aly_no, aly_name and aly_imgid, with imgId as a decimal
     * string; the response body type is left as Any.
     */
    suspend fun setAlyAccount(
        aliNo: String,
        aliName: String,
        imgId: Int
    ): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        params["aly_no"]=aliNo
        params["aly_name"]=aliName
        params["aly_imgid"]=imgId.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.setAlyAccount(params)
    }

    /**
     * Mirrors setAlyAccount with the wx_no, wx_name and wx_imgid keys.
     */
    suspend fun setWxAccount(
        wxNo: String,
        wxName: String,
        imgId: Int
    ): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        params["wx_no"]=wxNo
        params["wx_name"]=wxName
        params["wx_imgid"]=imgId.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.setWxAccount(params)
    }

    /**
     * Sends only the user id and the shared entries.
     */
    suspend fun setAutoPay(): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.setAutoPay(params)
    }

    suspend fun getNewUserOrder(
        shopId: String?,
        stateId: String,
        currentPage: Int,
        startDate: String,
        endDate: String,

    ): ApiResponse<List<NewOrderBean>> {
        var params=buildTimeTokenRequestMap()
        // This check skips shop_id only for null or the text "null"; unlike getUserOrderList, an
        // empty string is still sent as an empty shop_id.
        if(shopId!=null&&!shopId.equals("null")){
            params["shop_id"]=shopId
        }
        params["state_id"]=stateId
        params["start_date"]=startDate
        params["end_date"]=endDate
        params["currentpage"]=currentPage.toString()
        params["pagesize"]=16.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getNewUserOrder(params)
    }

    suspend fun getOrderDetailPay(orderId: String): ApiResponse<OrderDetailPayBean> {
        var params=buildTimeTokenRequestMap()
        // The order id is sent under sale_id here, not order_id as in getOrderDetail below.
        params["sale_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getOrderDetailPay(params)
    }

    suspend fun getOrderDetail(orderId: String): ApiResponse<OrderDetailBean> {
        var params=buildTimeTokenRequestMap()
        // Uses the order_id key, unlike getOrderDetailPay's sale_id for a similar id.
        params["order_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.getOrderDetail(params)
    }

    suspend fun cancelOrder(saleId: String): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        // Cancellation is keyed on sale_id together with the current user.
        params["sale_id"]=saleId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.cancelOrder(params)
    }

    suspend fun editOrderAddress(orderId: String, addressId: String): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        // Both ids are passed as strings as given, with no numeric conversion.
        params["address_id"]=addressId
        params["order_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.editOrderAddress(params)
    }

    /**
     * Returns the list of ShipBean records for the order id sent under order_id.
     */
    suspend fun outGoodsList(orderId: String): ApiResponse<List<ShipBean>> {
        var params=buildTimeTokenRequestMap()
        params["order_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.outGoodsList(params)
    }

    suspend fun promptOrder(orderId: String): ApiResponse<String> {
        val params = buildTimeTokenRequestMap()
        params["order_id"] = orderId
        // Writes the stored user id straight into the map, the same effect as the two-step form
        // used elsewhere.
        params["user_id"] = MmkvHelper.getInstance().getObject("userId", String::class.java)
        return apiService.promptOrder(params)
    }

    /**
     * Returns a single NotOutShipBean for the order rather than a list.
     */
    suspend fun notOutGoods(orderId: String): ApiResponse<NotOutShipBean> {
        var params=buildTimeTokenRequestMap()
        params["order_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.notOutGoods(params)
    }

    suspend fun selOutProduct(orderId: String, willId: String): ApiResponse<List<Out>> {
        var params=buildTimeTokenRequestMap()
        // Both will_id and order_id are sent, so the lookup is narrowed by both ids.
        params["will_id"]=willId
        params["order_id"]=orderId
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.selOutProduct(params)
    }

    /**
     * picIds and goodsInfo are passed through as already-formatted strings under proof_pics and
     * goods_info; unlike the cancel methods, no JSON encoding happens here, so callers must build
     * those strings.
     */
    suspend fun editApply(
        orderId: String,
        applyId: String,
        willId: String,
        content: String,
        picIds: String,
        goodsInfo: String
    ): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        params["order_id"]=orderId
        params["will_id"]=willId
        params["apply_id"]=applyId
        params["proof_pics"]=picIds
        params["content"]=content
        params["goods_info"]=goodsInfo
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.editApply(params)
    }

    suspend fun userApplyList(currentpage: Int): ApiResponse<ArrayList<SaleApplyBean>> {
        var params=buildTimeTokenRequestMap()
        // state_id is always "0" here and the page size is fixed at 16; callers choose only the
        // page.
        params["state_id"]="0"
        params["currentpage"]=currentpage.toString()
        params["pagesize"]=16.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.userApplyList(params)
    }

    suspend fun bRecGoods(willId: Int): ApiResponse<Any> {
        var params=buildTimeTokenRequestMap()
        // willId is sent as a decimal string under will_id with the user id.
        params["will_id"]=willId.toString()
        val userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        params["user_id"]=userId
        return apiService.bRecGoods(params)
    }

    /**
     * Same upload path as updateAvatar, with the media type taken from the text after the last dot
     * in the same way, but name is passed as an extra leading argument.
     */
    suspend fun setPcFaceImg(filePath: String, name: String): ApiResponse<String> {
        val params = buildUserTokenRequestMap()
        val imageFile = File(filePath)
        val requestBody = imageFile.asRequestBody("image/${filePath.substring(filePath.lastIndexOf(".") + 1)}".toMediaType())
        // As in updateAvatar, a missing userid or access_token entry throws NullPointerException
        // here before the upload starts.
        return apiService.setPcFaceImg(
            name,
            params["userid"]!!,
            params["access_token"]!!,
            requestBody
        )
    }



}
