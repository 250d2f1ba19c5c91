/*
 * Wraps order-history, order-detail and product-recommendation requests for the profile screens as
 * LiveData streams. Each public method hands a ServerModel call to request, together with the
 * MutableLiveData that receives its ResultState, so the UI observes one stream per operation.
 * First-page and later-page loads of orders and of recommended products post to separate LiveData,
 * so observers can replace or append results. The calls share only the model instance and need no
 * particular order.
 */
package com.belromex.bprofile.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.NewHistoryOrderInfo
import com.belromex.bprofile.bean.OrderDetailBean
import com.belromex.bprofile.bean.OrderDetailPayBean
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.ProductInfo

class NewHistoryOrderVM : BaseViewModel() {

    private val model = ServerModel()
    /**
     * Holds first-page order results; later pages go to moreHistoryOrderListLiveData.
     */
    val historyOrderListLiveData = MutableLiveData<ResultState<List<NewHistoryOrderInfo>>>()
    val moreHistoryOrderListLiveData = MutableLiveData<ResultState<List<NewHistoryOrderInfo>>>()
    val productInfoListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    val moreRecProductListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()
    val storeCustomerServiceIdLiveData = MutableLiveData<ResultState<String>>()
    val orderDetailPayLiveData = MutableLiveData<ResultState<OrderDetailPayBean>>()
    val orderDetailLiveData = MutableLiveData<ResultState<OrderDetailBean>>()
    val cancelOrderLiveData = MutableLiveData<ResultState<Any>>()
    val editOrderLiveData = MutableLiveData<ResultState<Any>>()
    val recLiveData = MutableLiveData<ResultState<Any>>()

    fun getNewUserOrder(shopId: String, stateId: String, currentPage: Int, startDate: String?, endDate: String?) {
        // A null start or end date is sent to the model as an empty string, so both date arguments
        // are always non-null strings.
        request({ model.getUserOrderList(shopId, stateId, currentPage, startDate ?: "", endDate ?: "") }, historyOrderListLiveData)
    }

    fun getMoreNewUserOrder(shopId: String, stateId: String, currentPage: Int, startDate: String?, endDate: String?) {
        request({ model.getUserOrderList(shopId, stateId, currentPage, startDate ?: "", endDate ?: "") }, moreHistoryOrderListLiveData)
    }

    fun getProfileProductList(currentPage: Int) {
        // Requests page 1 with 16 products per page.
        request({ model.getProfileProductList(1, 16) }, productInfoListLiveData)
    }

    fun getMoreRecProductList(currentPage: Int) {
        // Requests the given page, also 16 per page, on its own stream so the observer can append
        // it to the first page.
        request({ model.getProfileProductList(currentPage, 16) }, moreRecProductListLiveData)
    }

    fun getStoreCustomerServiceId(shopId: String) {
        request({ model.getStoreCustomerServiceId(shopId) }, storeCustomerServiceIdLiveData)
    }

    fun getOrderDetailPay(orderId: String) {
        request({ model.getOrderDetailPay(orderId) }, orderDetailPayLiveData)
    }

    fun getOrderDetail(orderId: String) {
        request({ model.getOrderDetail(orderId) }, orderDetailLiveData)
    }

    fun cancelOrder(saleId: String) {
        request({ model.cancelOrder(saleId) }, cancelOrderLiveData)
    }

    fun editOrderAddress(orderId: String, addressId: String) {
        request({ model.editOrderAddress(orderId, addressId) }, editOrderLiveData)
    }

    fun recGoods(willId: Int) {
        request({ model.bRecGoods(willId) }, recLiveData)
    }
}
