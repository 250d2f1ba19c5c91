/*
 * Loads one theme's detail. getThemeDetailInfo runs the server call through the base request
 * helper, which places its ResultState into themeDetailInfoLiveData for observers.
 */
package com.belromex.btheme.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.btheme.bean.ThemeDetailInfo
import com.belromex.btheme.model.ServerModel

/**
 * 精选专辑详情：专辑详情界面视图模型
 */
class BThemeDetailVM : BaseViewModel() {

    private val model = ServerModel()

    /**
     * The detail screen observes this for the request's result.
     */
    val themeDetailInfoLiveData =
        MutableLiveData<ResultState<ThemeDetailInfo>>()

    fun getThemeDetailInfo(themeId: Int){
        request({model.getThemeDetailInfo(themeId)},themeDetailInfoLiveData)
    }
}
