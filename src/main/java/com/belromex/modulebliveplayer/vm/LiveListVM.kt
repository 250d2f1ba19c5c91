/*
 * Turns live-streaming UI actions into server calls on one ServerModel and posts each result as a
 * ResultState into its own MutableLiveData. Each public method wraps a single model call in
 * request along with the LiveData that receives it, so screens observe that LiveData to get the
 * outcome. Apart from the shared model instance, the methods keep no state and need no call order.
 * getFindLive is the only method that changes its input before calling the server.
 */
package com.belromex.modulebliveplayer.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.common.bean.GoodsSkuBean
import com.belromex.common.bean.ProductSelBean
import com.belromex.common.bean.SkuBean
import com.belromex.common.bean.StartLiveBean
import com.belromex.modulebliveplayer.bean.CartBean
import com.belromex.modulebliveplayer.bean.LiveListBean
import com.belromex.modulebliveplayer.bean.ProductKindInfo
import com.belromex.modulebliveplayer.model.ServerModel
import com.belromex.res.bean.BannerBean
import java.util.ArrayList

class LiveListVM: BaseViewModel() {

    /**
     * A single ServerModel is created with the view model, and every request below goes through
     * it.
     */
    val model = ServerModel()


    //类别菜单
    val productKindInfoLiveData = MutableLiveData<ResultState<List<ProductKindInfo>>>()

    //直播列表
    val findLiveLiveData = MutableLiveData<ResultState<List<LiveListBean>>>()

    //轮播图
    val getAdvert2BannerLiveData = MutableLiveData<ResultState<List<BannerBean>>>()

    //单人观看直播间
    val viewLiveLiveData = MutableLiveData<ResultState<StartLiveBean>>()

    //商品详情
    val skuGoodsLiveData = MutableLiveData<ResultState<GoodsSkuBean>>()

    //添加商品到购物车
    val addCartLiveData = MutableLiveData<ResultState<Any>>()


    //购物车商品列表
    val cartListLiveData = MutableLiveData<ResultState<CartBean>>()

    //根据id删除商品
    val delCartLiveData = MutableLiveData<ResultState<Any>>()

    //支付
    val payLiveData = MutableLiveData<ResultState<String>>()

    //添加关注
    val attentionLiveData = MutableLiveData<ResultState<Any>>()

    //直播间退出
    val exitLiveData = MutableLiveData<ResultState<Any>>()

    //直播间在线人数
    val liveNumLiveData = MutableLiveData<ResultState<Int>>()


    /**
     * 直播类别菜单
     */
    fun getProductKind(){
        request({model.getProductKind()},productKindInfoLiveData)
    }

    /**
     * 直播列表
     *
     * @param typeId 类别 id
     * @param typeName 类别名称
     * @param keyword 关键字
     * @param currentpage 页面
     * @param pagesize 数量
     */
    fun getFindLive(
        typeId: String, typeName: String,
        keyword: String = "", currentpage: Int, pagesize: Int = 15
    ) {
        // typeName picks the field the server filters typeId by. For example, typeName "关注" with
        // typeId "3" sends "type_id", while any other name sends "class_id". The match is exact
        // string equality, so a name with extra spaces falls through to "class_id".
        request(
            {
                // 上新、关注、精选按 type_id 查询，其余类别按 class_id 查询
                val name = if (typeName == "上新" || typeName == "关注" || typeName == "精选") "type_id"
                else "class_id"
                // Each page replaces the previous value in findLiveLiveData, and nothing here
                // appends pages together; currentpage and pagesize (default 15) are passed through
                // unchanged.
                model.getFindLive(typeId, name, keyword, currentpage, pagesize)
            }, findLiveLiveData
        )
    }

    /**
     * 获取轮播图
     * class_id：广告类别
     */
    fun getAdvert2(class_id:String){
        request({model.getAdvert2(class_id) }, getAdvert2BannerLiveData)
    }


    /**
     * 直播间详情信息
     * live_id:直播间id
     */
    fun getViewLive(live_id: String) {
        // This call passes isShowDialog as a named argument set to true, while getAdvert2 and the
        // others without a third argument leave it at request's default.
        request({model.getLiveInfo(live_id)}, viewLiveLiveData, isShowDialog = true)
    }


    /**
     * 根据商品id获取sku详情
     *
     * @param productId 商品id
     */
    fun getProductDetail(productId: String) {
        request({ model.getProductDetail(productId) }, skuGoodsLiveData, isShowDialog = true)
    }


    /**
     * 添加商品到购物车
     *
     * @param productId 商品id
     * @param list 规格
     */
    fun addCart(
        productId: String,
        list: ArrayList<SkuBean>
    ) {
        request({ model.addCart(productId, list) }, addCartLiveData, true)
    }


    /**
     * 购物车商品列表
     */
    fun getCart() {
        // getCart passes false as the third argument, while addCart and delCart pass true, so the
        // cart list load differs from those two in that flag.
        request({ model.getCart() }, cartListLiveData, false)
    }


    /**
     * 根据id删除商品
     */
    fun delCart(list: ArrayList<ProductSelBean>) {
        request({ model.delCart(list) }, delCartLiveData, true)
    }


    /**
     * 支付接口
     *
     * @param saleId 购物车id
     * @param paywayId 支付方式
     */
    fun payOrder(saleId: Int, paywayId: Int) {
        request({ model.payOrder(saleId, paywayId) }, payLiveData)
    }


    /**
     * 关注门店
     *
     * @param storeId  门店id
     * @param followState 关注状态
     */
    fun followStore(storeId: String, followState: Int) {
        request({ model.followStore(storeId, followState) }, attentionLiveData)
    }


    /**
     * 退出直播间
     */
    fun exitLive(liveId:String){
        request({model.exitLive(liveId) }, exitLiveData)
    }

    /**
     * 直播间在线人数
     */
    fun getLiveNum(liveId:String){
        // Each call overwrites liveNumLiveData with the newest count, so observers see only the
        // latest result.
        request({model.getLiveNum(liveId) }, liveNumLiveData)
    }


}
