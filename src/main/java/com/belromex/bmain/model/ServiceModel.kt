/*
 * Builds the form maps for the three ApiService endpoints. Each call starts from
 * buildTimeTokenRequestMap(), inherited from BaseModel, and adds user_id read from MMKV. It then
 * adds its own fields and awaits the suspend request.
 */
package com.belromex.bmain.model

import android.os.Build
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.getVersionName
import com.belromex.common.bean.ApiResponse
import com.belromex.common.model.BaseModel
import com.belromex.common.network.retrofitManager
import com.belromex.common.utils.MmkvHelper

class ServiceModel : BaseModel() {

    // 通过接口创建接口请求
    private val apiService = retrofitManager.create(ApiService::class.java)

    /**
     * 获取周期数
     */
    suspend fun getCycleNum(): ApiResponse<String> {
        val fieldMap: MutableMap<String, String> = buildTimeTokenRequestMap()
        // Read from MMKV under "userId" on every call rather than cached, so the value stored at
        // request time is the one sent.
        fieldMap["user_id"] =
            MmkvHelper.getInstance().getObject("userId", String::class.java)
        return apiService.getCycleNum(fieldMap)
    }

    /**
     *  设备维护
     *  jdegree 经度
     *  wdegree 纬度
     */
    suspend fun editVersion(jdegree: String, wdegree: String): ApiResponse<Any> {
        val fieldMap: MutableMap<String, String> = buildTimeTokenRequestMap()
        fieldMap["user_id"] =
            MmkvHelper.getInstance().getObject("userId", String::class.java)
        fieldMap["device_type"] = "1"
        // Brand and model are joined with no separator, so brand "Xiaomi" and model "M2101" give
        // "XiaomiM2101".
        fieldMap["device_token"] = Build.BRAND + Build.MODEL
        // Sends the app's version name, read from the application context.
        fieldMap["version_no"] = getVersionName(appContext)
        fieldMap["jdegree"] = jdegree
        fieldMap["wdegree"] = wdegree
        return apiService.editVersion(fieldMap)
    }

    //通过产品编号获取产品ID
    suspend fun getProductId(productPsn: String): ApiResponse<String> {
        val fieldMap: MutableMap<String, String> = buildTimeTokenRequestMap()
        fieldMap["user_id"] =
            MmkvHelper.getInstance().getObject("userId", String::class.java)
        fieldMap["product_psn"] = productPsn
        return apiService.getProductId(fieldMap)
    }
}
