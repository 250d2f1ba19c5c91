package com.belromex.res.vm

import androidx.lifecycle.MutableLiveData
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.common.bean.StartLiveBean
import com.belromex.res.model.LiveModel

/** Looks up a live room before a screen enters it as audience. */
class LivewVM : BaseViewModel() {
    private val model = LiveModel()

    val viewLiveLiveData: MutableLiveData<ResultState<StartLiveBean>> = MutableLiveData()

    fun getLive(liveId: String) {
        request({ model.getLiveInfo(liveId) }, viewLiveLiveData)
    }
}
