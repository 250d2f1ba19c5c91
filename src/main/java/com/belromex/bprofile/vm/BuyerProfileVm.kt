/*
 * Buyer profile view model that starts server fetches for follow counts, product lists, banner
 * ads, a shop's customer service ID and member info. Each public method hands one ServerModel call
 * and one MutableLiveData of ResultState to the base request helper, so every fetch has its own
 * result stream. Calls need no particular order, and the only state they share is the one
 * ServerModel.
 */
package com.belromex.bprofile.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.UserFollowCountInfo
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.MemberInfo
import com.belromex.common.bean.ProductInfo
import com.belromex.res.bean.BannerBean

class BuyerProfileVm : BaseViewModel() {
    /**
     * One instance per view model, used by every fetch below.
     */
    private val model = ServerModel()
    val userFollowCountInfoListLiveData = MutableLiveData<ResultState<List<UserFollowCountInfo>>>()

    val productInfoListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    val moreRecProductListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    val adInfoListLiveData = MutableLiveData<ResultState<List<BannerBean>>>()
    val storeCustomerServiceIdLiveData = MutableLiveData<ResultState<String>>()
    val userInfoLiveData = MutableLiveData<ResultState<MemberInfo>>()

    var selectedPosition = -1

    /**
     * 用户关注数
     */
    fun getUserFollowCountList() {
        request({ model.getUserFollowCountList() }, userFollowCountInfoListLiveData)
    }

    // Always loads the first page, regardless of currentPage
    fun getProfileProductList(currentPage: Int) {
        request({ model.getProfileProductList(1, 16) }, productInfoListLiveData)
    }

    /**
     * Makes the same server call with the same page size of 16 as getProfileProductList, but
     * passes currentPage through and publishes to its own LiveData, so later pages stay apart from
     * the first-page list.
     */
    fun getMoreRecProductList(currentPage: Int) {
        request({ model.getProfileProductList(currentPage, 16) }, moreRecProductListLiveData)
    }

    fun getADList() {
        request({ model.getADList() }, adInfoListLiveData)
    }

    /**
     * 查询店铺客服ID
     */
    fun getStoreCustomerServiceId(shopId: String) {
        request({ model.getStoreCustomerServiceId(shopId) }, storeCustomerServiceIdLiveData)
    }

    fun getUserInfo() {
        request({ model.getUserInfo() }, userInfoLiveData)
    }

}
