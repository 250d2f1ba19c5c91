/*
 * Loads keyword-filtered pages of themes, sixteen per page. The first load and later pages go to
 * separate LiveData, so the screen can tell a fresh list from an extra page.
 */
package com.belromex.btheme.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.btheme.bean.ThemeInfo
import com.belromex.btheme.model.ServerModel

/**
 * 精选专辑：主页面视图模型
 */
class BThemeMainVM : BaseViewModel() {

    private val model = ServerModel()

    val themeInfoLiveData =
        MutableLiveData<ResultState<List<ThemeInfo>>>()

    // 更多的精选专辑
    val moreThemeInfoLiveData =
        MutableLiveData<ResultState<List<ThemeInfo>>>()

    fun getThemeInfoList(keyword: String, currentPage: Int) {
        request({ model.getThemeInfoList(keyword, currentPage, 16) }, themeInfoLiveData)
    }

    /**
     * Same query as getThemeInfoList; only the target LiveData differs.
     */
    fun getMoreThemeInfoList(keyword: String, currentPage: Int) {
        request({ model.getThemeInfoList(keyword, currentPage, 16) }, moreThemeInfoLiveData)
    }
}
