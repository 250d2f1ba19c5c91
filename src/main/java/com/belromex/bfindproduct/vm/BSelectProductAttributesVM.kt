/*
 * Loads the attribute list for one product type by handing a ServerModel call and its LiveData to
 * the base request helper, and the screen observes that LiveData for the ResultState.
 */
package com.belromex.bfindproduct.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bfindproduct.bean.ProductAttrInfo
import com.belromex.bfindproduct.model.ServerModel

class BSelectProductAttributesVM :BaseViewModel(){

    private val model= ServerModel()

    /**
     * 获取商品属性列表
     */
    val productAttrInfoListLiveData= MutableLiveData<ResultState<List<ProductAttrInfo>>>()
    fun getProductAttrInfoList(typeId:String){
        request({model.getProductAttrInfoList(typeId)},productAttrInfoListLiveData)
    }
}
