/*
 * Backs the product search screen: each fetch method hands a ServerModel call to the base request
 * helper, which delivers a ResultState into that method's own LiveData for the screen to observe.
 * Searches use a fixed page size of 16, and page 1 and later pages go to separate LiveData so an
 * observer can tell a fresh search from a further page. The filter LiveData hold plain values set
 * by the screen, not server results.
 */
package com.belromex.bfindproduct.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bfindproduct.bean.ProductFilterInfo
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.bean.SearchBean
import com.belromex.bfindproduct.bean.StoreLabelInfo
import com.belromex.bfindproduct.model.ServerModel
import com.belromex.common.bean.SearchTextBean
import com.belromex.res.bean.BannerBean

class FindProductVm : BaseViewModel() {
    private val model = ServerModel()

    /**
     * 商品列表
     */
    val productInfoListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    /**
     * Receives only later pages, so the observer of productInfoListLiveData sees just first-page
     * results.
     */
    val moreProductInfoListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    fun searchProductList(searchBean: SearchBean) {
        request({ model.searchProduct(1, 16, searchBean) }, productInfoListLiveData)
    }

    /**
     * 获取更多商品
     * @param currentPage 当前页码
     */
    fun getMoreSearchProductList(currentPage: Int, searchBean: SearchBean) {
        // The page size must stay 16 to match searchProductList, or pages fetched after the first
        // would overlap or skip items.
        request({ model.searchProduct(currentPage, 16, searchBean) }, moreProductInfoListLiveData)
    }

    /**
     * 商品筛选按钮列表
     */
    val storeKindInfoListLiveData=MutableLiveData<ResultState<List<StoreLabelInfo>>>()
    fun getStoreKindList(){
        request({model.getStoreKindList()},storeKindInfoListLiveData)
    }

    /**
     * 筛选
     */
    val productFilterListLiveData=MutableLiveData<ResultState<List<ProductFilterInfo>>>()
    fun getProductFilterList(){
        request({model.getProductFilterList()},productFilterListLiveData)
    }
    //筛选出来的选项
    val productKindSelectedLiveData=MutableLiveData<ProductFilterInfo.Property>()
    //筛选以后的result
    val filterResultLiveData=MutableLiveData<SearchBean>()

    /**
     * 根据店铺取客服id
     */
    val storeCustomerServiceIdLiveData=MutableLiveData<ResultState<String>>()
    //当前点击的position
    var selectedPosition = -1
    fun getStoreCustomerServiceId(shopId: String, position: Int) {
        // Stored before the request starts so the observer of storeCustomerServiceIdLiveData can
        // tell which row asked, and a second call made before the first returns overwrites it.
        selectedPosition= position
        request({model.getStoreCustomerServiceId(shopId)},storeCustomerServiceIdLiveData)
    }

    /**
     * 广告图
     */
    val getBannerLiveData = MutableLiveData<ResultState<List<BannerBean>>>()
    fun getBanner() {
        request({ model.getBanner() }, getBannerLiveData)
    }

    /**
     * 获取全网搜索数据
     */
    val getkeyLiveData = MutableLiveData<ResultState<List<SearchTextBean>>>()
    fun getRollKey(type: Int) {
        request({ model.getRollKey(type) }, getkeyLiveData)
    }

    val productIdLiveData = MutableLiveData<ResultState<String>>()
    fun getProductId(productPsn:String) {
        request({ model.getProductId(productPsn) }, productIdLiveData)
    }

}
