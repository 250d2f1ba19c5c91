/*
 * Holds three LiveData streams for the order area and fills them through the base request helper.
 * Each method wraps one ServiceModel call. A screen observes a stream, calls the matching method,
 * and receives the outcome as a ResultState.
 */
package com.belromex.eorderarea.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.eorderarea.bean.BarnerBean
import com.belromex.eorderarea.bean.ClassBean
import com.belromex.eorderarea.bean.OrderAreaBean
import com.belromex.eorderarea.model.ServiceModel

class OrderAreaVM: BaseViewModel() {

    val model = ServiceModel()
    val getBizCategoryLiveData = MutableLiveData<ResultState<List<ClassBean>>>()
    val getGoodShopLiveData = MutableLiveData<ResultState<List<BarnerBean>>>()
    val findBookLiveData = MutableLiveData<ResultState<List<OrderAreaBean>>>()
    fun getBizCategory() {
        request({model.getBizCategory()},getBizCategoryLiveData)
    }

    fun getGoodShop(user_id:String,class_id:String,type_id:String) {
        request({model.getGoodShop(user_id,class_id,type_id)},getGoodShopLiveData)
    }

    /**
     * Every page is posted to the same findBookLiveData, so the observer must tell pages apart
     * itself.
     */
    fun findBook(user_id:String,class_id:String,currentpage:String,pagesize:String,type_id:String){
        request({model.findBook(user_id,class_id,currentpage,pagesize,type_id)},findBookLiveData)
    }
}
