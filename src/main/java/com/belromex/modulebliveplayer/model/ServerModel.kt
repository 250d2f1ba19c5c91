/*
 * Turns each live-player request into a form-field map and sends it through the Retrofit
 * ApiService. Every method starts from the map returned by buildTimeTokenRequestMap and adds its
 * own fields, mostly the user id stored in MmkvHelper under "userId". It then calls the matching
 * suspend endpoint and returns its ApiResponse unchanged. No call catches errors, so network or
 * parsing failures reach the caller. Every method is suspend, so each must be called from a
 * coroutine.
 */
package com.belromex.modulebliveplayer.model

import com.google.gson.Gson
import com.belromex.common.bean.ApiResponse
import com.belromex.common.bean.GoodsSkuBean
import com.belromex.common.bean.LiveAnchorBean
import com.belromex.common.bean.ProductSelBean
import com.belromex.common.bean.SkuBean
import com.belromex.common.bean.StartLiveBean
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper
import com.belromex.modulebliveplayer.bean.CartBean
import com.belromex.modulebliveplayer.bean.LiveListBean
import com.belromex.modulebliveplayer.bean.ProductKindInfo
import com.belromex.res.bean.BannerBean

class ServerModel : BaseModel() {
    
    /**
     * Built once per ServerModel and shared by every method, so the endpoint interface is not
     * recreated per request.
     */
    private val apiService: ApiService = retrofitManager.create(ApiService::class.java)
    
    suspend fun getProductKind(): ApiResponse<List<ProductKindInfo>> {
        val requestMap = buildTimeTokenRequestMap()
        return apiService.getProductKind(requestMap)
    }
    
    /**
     * typeName becomes the field key and typeId its value, so the caller picks which filter is
     * sent. For example, typeName "t" with typeId "3" sends t=3. keyword defaults to an empty
     * string and pagesize to 15. Both numbers go out as decimal strings, so currentpage 2 is sent
     * as "2".
     */
    suspend fun getFindLive(typeId:String,typeName:String,keyword:String="",currentpage:Int,pagesize:Int=15): ApiResponse<List<LiveListBean>> {
        val requestMap = buildTimeTokenRequestMap()
        // This put runs before the fixed keys, so a typeName equal to "user_id", "keyword",
        // "currentpage" or "pagesize" has its value overwritten by the later put.
        requestMap.put(typeName,typeId)
        requestMap.put("user_id", MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("keyword",keyword)
        requestMap.put("currentpage",currentpage.toString())
        requestMap.put("pagesize",pagesize.toString())
        return apiService.getFindLive(requestMap)
    }
    
    suspend fun getAdvert2(class_id:String): ApiResponse<List<BannerBean>> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("class_id",class_id)
        return apiService.getAdvert2(requestMap)
    }
    /**
     * Sends the same user_id and live_id fields as getLiveInfo, but to a different endpoint with a
     * different response type.
     */
    suspend fun getViewLive(live_id:String): ApiResponse<LiveAnchorBean> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("live_id",live_id)
        return apiService.getViewLive(requestMap)
    }
    
    suspend fun getLiveInfo(live_id:String): ApiResponse<StartLiveBean> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("live_id",live_id)
        return apiService.getLiveInfo(requestMap)
    }
    
    suspend fun getProductDetail(productId: String): ApiResponse<GoodsSkuBean> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("product_id",productId)
        return apiService.getProductDetail(requestMap)
    }
    /**
     * The SKU list is sent as a single JSON string in cart_info. An empty list is sent as "[]".
     */
    suspend fun addCart(productId: String,list: ArrayList<SkuBean>): ApiResponse<Any> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("product_id",productId)
        requestMap.put("cart_info",Gson().toJson(list))
        return apiService.addCart(requestMap)
    }
    
    suspend fun getCart(): ApiResponse<CartBean> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        return apiService.getCart(requestMap)
    }

    /**
     * Removals are also sent as a JSON array in cart_info, here of ProductSelBean, with a new Gson
     * created on each call.
     */
    suspend fun delCart(list:ArrayList<ProductSelBean>): ApiResponse<Any> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("cart_info",Gson().toJson(list))
        return apiService.delCart(requestMap)
    }


    /**
     * Both ids are converted to decimal strings. The response carries a String payload rather than
     * a parsed bean.
     */
    suspend fun payOrder(saleId:Int,paywayId:Int): ApiResponse<String> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("sale_id",saleId.toString())
        requestMap.put("payway_id",paywayId.toString())
        return apiService.payOrder(requestMap)
    }
    /**
     * storeId is sent under shop_id, and followState is sent as is_attent in decimal form, so the
     * caller's integer sets the follow or unfollow state.
     */
    suspend fun followStore(storeId:String,followState:Int): ApiResponse<Any> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("shop_id",storeId)
        requestMap.put("is_attent",followState.toString())
        return apiService.followStore(requestMap)
    }

    /**
     * Sends only user_id and live_id on top of the base map. The result body is typed Any and left
     * uninterpreted.
     */
    suspend fun exitLive(liveId:String): ApiResponse<Any> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("live_id",liveId)
        return apiService.exitLive(requestMap)
    }

    /**
     * Uses the same fields as exitLive, and the response carries the count as an Int.
     */
    suspend fun getLiveNum(liveId:String): ApiResponse<Int> {
        val requestMap = buildTimeTokenRequestMap()
        requestMap.put("user_id",  MmkvHelper.getInstance().getObject("userId", String::class.java))
        requestMap.put("live_id",liveId)
        return apiService.getLiveNum(requestMap)
    }

}
