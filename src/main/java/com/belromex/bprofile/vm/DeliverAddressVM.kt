/*
 * Exposes delivery-address operations to the UI. Each public method passes a suspend call on
 * ServerModel to request, together with the LiveData that should receive its ResultState. Views
 * observe these LiveData fields instead of getting return values. Address resolution chains two
 * model calls: it fetches an access token, then uses it to resolve free text.
 */
package com.belromex.bprofile.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.AreasInfo
import com.belromex.bprofile.bean.BaiduResolveAddressInfo
import com.belromex.bprofile.bean.DeliveryAddressInfo
import com.belromex.bprofile.bean.ProvinceCityInfo
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DeliverAddressVM : BaseViewModel() {

    private val model =ServerModel()

    val deliverAddressListLiveData =MutableLiveData<ResultState<List<DeliveryAddressInfo>>>()
    val cityInfoLiveData  = MutableLiveData<ResultState<List<ProvinceCityInfo>>>()
    val areasInfoLiveData =MutableLiveData<ResultState<List<AreasInfo>>>()
    /**
     * Both addNewAddress and editAddress post here, so an observer gets the same kind of result
     * for either call and cannot tell which one produced it.
     */
    val saveAddressResultLiveData = MutableLiveData<ResultState<String>>()
    val deleteAddressResultLiveData = MutableLiveData<ResultState<String>>()
    val baiduResolveAddressLiveData =MutableLiveData<ResultState<BaiduResolveAddressInfo>>()
    val defaultAddressLiveData =MutableLiveData<ResultState<String>>()

    fun getDeliveryAddressList(){
        request({
            model.getDeliveryAddressList()
        },deliverAddressListLiveData)
    }

    fun getCityInfo(){
        request({
            model.getCityInfo()
        },cityInfoLiveData)
    }

    /**
     * The cityId goes straight to the model, with no check made here.
     */
    fun getAreasList(cityId:Int){
        request({
            model.getAreasList(cityId)
        },areasInfoLiveData)
    }


    fun addNewAddress(name: String, phone: String, provinceId: Int, districtId: Int, cityId: Int,address:String){
        request({
            model.addNewAddress(name, phone, provinceId, districtId, cityId,address)
        },saveAddressResultLiveData)
    }

    fun editAddress(name: String, phone: String, provinceId: Int, districtId: Int, cityId: Int,address:String,addressId:Int){
        request({
            model.editAddress(name, phone, provinceId, districtId,cityId,address,addressId)
        },saveAddressResultLiveData)
    }

    fun deleteAddress(addressId:Int){
        request({
            model.deleteAddress(addressId)
        },deleteAddressResultLiveData)
    }


    fun resolveAddresses(addressText:String){
        request({
            withContext(Dispatchers.IO){
                val getTokenDef = async {
                    model.getBaiduAccessToken("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY")
                }
                // The token must arrive before the second call starts, because
                // getBaiduResolveAddress needs tokenResponse.accessToken. So the two calls run one
                // after the other on the IO dispatcher.
                val tokenResponse = getTokenDef.await()
                val getAddressDef = async {
                    model.getBaiduResolveAddress(tokenResponse.accessToken,addressText)
                }
                // The resolved address is wrapped in an ApiResponse built here, and its other
                // fields are fixed literals rather than server data.
                ApiResponse(1, "", 0, getAddressDef.await())
            }
        },baiduResolveAddressLiveData,true)
    }

    /**
     * The outcome goes to its own LiveData, separate from the save and delete results.
     */
    fun setDefaultAddress(addressId: Int){
        request({
            model.setDefaultAddress(addressId)
        },defaultAddressLiveData)
    }
}
