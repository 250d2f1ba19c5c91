/*
 * Exposes server fetches for product kinds, video clips and videos as LiveData of ResultState.
 * Each public method builds a ServerModel call and passes it to request together with the LiveData
 * meant to receive its result. First loads and further pages post to separate LiveData, so a
 * screen can observe them apart.
 */
package com.belromex.bvideoclip.vm

import androidx.lifecycle.MutableLiveData

import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.base.state.ResultState
import com.belromex.bvideoclip.bean.ProductKindInfo
import com.belromex.bvideoclip.bean.VideoBean
import com.belromex.bvideoclip.bean.VideoClipInfo
import com.belromex.bvideoclip.model.ServerModel

class BVideoClipVM : BaseViewModel() {

    private val model = ServerModel()

    val productKindInfoLiveData: MutableLiveData<ResultState<List<ProductKindInfo>>> =
        MutableLiveData()

    fun getProductKind() {
        request({ model.getProductKind() }, productKindInfoLiveData)
    }

    val videoClipInfoListLiveData: MutableLiveData<ResultState<List<VideoClipInfo>>> =
        MutableLiveData()

    /**
     * Always asks for page 1 with 16 items. The key sent with typeId is type_id for the three
     * fixed tab names and class_id for any other name.
     */
    fun getVideoClipList(typeId: Int, typeName: String) {
        request({
            // The fixed tabs filter by type, every other category by class
            val key = when (typeName) {
                "上新", "关注", "精选" -> {
                    "type_id"
                }
                else -> {
                    "class_id"
                }
            }
            model.getVideoClipList(1, 16, typeId, key)
        }, videoClipInfoListLiveData)
    }

    val moreVideoClipInfoListLiveData: MutableLiveData<ResultState<List<VideoClipInfo>>> =
        MutableLiveData()

    /**
     * Uses the same key choice as getVideoClipList, but the caller gives the page. The page size
     * stays 16 so these pages line up with the first load.
     */
    fun getMoreVideoClipList(currentPage: Int, typeId: Int, typeName: String) {
        request({
            val key = when (typeName) {
                "上新", "关注", "精选" -> {
                    "type_id"
                }
                else -> {
                    "class_id"
                }
            }
            model.getVideoClipList(currentPage, 16, typeId, key)
        }, moreVideoClipInfoListLiveData)
    }

    val videoListLiveData: MutableLiveData<ResultState<List<VideoBean>>> = MutableLiveData()

    /**
     * Video requests take no page size or key here. getMoreVideoList makes the identical call and
     * differs only in which LiveData it fills.
     */
    fun getVideoList(currentPage: Int, typeId: Int) {
        request({ model.getVideoList(currentPage, typeId) }, videoListLiveData)
    }

    val moreVideoListLiveData: MutableLiveData<ResultState<List<VideoBean>>> = MutableLiveData()

    fun getMoreVideoList(currentPage: Int, typeId: Int) {
        request({ model.getVideoList(currentPage, typeId) }, moreVideoListLiveData)
    }
}
