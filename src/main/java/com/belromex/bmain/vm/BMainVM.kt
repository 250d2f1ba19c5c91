/*
 * Exposes the three ServiceModel calls to the UI. Each method hands a model call to request()
 * together with the LiveData that receives its ResultState. Each endpoint has its own LiveData, so
 * an observer sees only that endpoint's results.
 */
package com.belromex.bmain.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bmain.model.ServiceModel

class BMainVM : BaseViewModel() {
    val model: ServiceModel = ServiceModel()

    val productIdLiveData = MutableLiveData<ResultState<String>>() //产品ID
    val getCycleNumLiveData = MutableLiveData<ResultState<String>>() //获取周期数
    val mainModuleLiveData = MutableLiveData<ResultState<Any>>() //设备维护

    /**
     * 获取周期数
     */
    fun getCycleNum() {
        request({ model.getCycleNum() }, getCycleNumLiveData)
    }

    /**
     *  设备维护
     *  longitude 经度
     *  latitude 纬度
     */
    fun editVersion(longitude: String, latitude: String) {
        // Arguments map by position: longitude is sent as jdegree and latitude as wdegree.
        request({ model.editVersion(longitude, latitude) }, mainModuleLiveData)
    }

    fun getProductId(productPsn: String) {
        request({ model.getProductId(productPsn) }, productIdLiveData)
    }
}
