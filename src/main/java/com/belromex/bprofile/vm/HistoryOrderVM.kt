/*
 * Wraps each server call in `request` and routes its result into a LiveData or a toast, so screens
 * watch fields instead of awaiting calls. Order lists and recommended products each have a
 * first-load field and a separate "more" field, both filled by the same model call.
 * `submitSaleApply` is the one multi-step path: it turns the chosen pictures into image ids, joins
 * them with commas, then sends the after-sale edit.
 */
package com.belromex.bprofile.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.appContext
import com.belromex.base.base.viewmodel.BaseViewModel
import com.belromex.base.ext.request
import com.belromex.res.utils.toast
import com.belromex.base.state.ResultState
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.bprofile.bean.NotOutShipBean
import com.belromex.bprofile.bean.Out
import com.belromex.bprofile.bean.SaleApplyBean
import com.belromex.bprofile.bean.ShipBean
import com.belromex.bprofile.model.ServerModel
import com.belromex.common.bean.ProductInfo
import com.belromex.common.model.UploadFileModel
import com.belromex.common.utils.FilePathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class HistoryOrderVM : BaseViewModel()
{
    /**
     * One `ServerModel` instance is shared by every request in this view model.
     */
    private val model = ServerModel()

    val historyOrderListLiveData = MutableLiveData<ResultState<List<HistoryOrderInfo>>>()

    /**
     * Receives the same kind of list as `historyOrderListLiveData`, so later pages never overwrite
     * what first-load observers get.
     */
    val moreHistoryOrderListLiveData = MutableLiveData<ResultState<List<HistoryOrderInfo>>>()

    val productInfoListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()

    val moreRecProductListLiveData = MutableLiveData<ResultState<List<ProductInfo>>>()

    val storeCustomerServiceIdLiveData = MutableLiveData<ResultState<String>>()

    val outGoodsLiveData = MutableLiveData<ResultState<List<ShipBean>>>()

    val notOutGoodsLiveData = MutableLiveData<ResultState<NotOutShipBean>>()

    val selOutProductLiveData = MutableLiveData<ResultState<List<Out>>>()

    val applyListLiveData = MutableLiveData<ResultState<ArrayList<SaleApplyBean>>>()

    /**
     * Set to an empty string when an after-sale submission succeeds, so only the fact of the
     * update matters.
     */
    val applyLiveData = MutableLiveData<String>()


    val recLiveData = MutableLiveData<ResultState<Any>>()


    private val uploadFileModel = UploadFileModel()

    /**
     * 获取我的订单列表
     */
    fun getOrderList(orderType: Int, shopId: String?, otherId: String?, currentPage: Int, startDate: String?, endDate: String?, stateId: String)
    {
        // Null filters become empty strings before the call; `stateId` is non-null and is passed
        // unchanged.
        request({ model.getOrderList(orderType, shopId ?: "", otherId ?: "", currentPage, startDate ?: "", endDate ?: "", stateId) }, historyOrderListLiveData)
    }

    /**
     * 获取更多我的订单列表
     */
    fun getMoreOrderList(orderType: Int, shopId: String?, otherId: String?, currentPage: Int, startDate: String?, endDate: String?, stateId: String)
    {
        request({ model.getOrderList(orderType, shopId ?: "", otherId ?: "", currentPage, startDate ?: "", endDate ?: "", stateId) }, moreHistoryOrderListLiveData)
    }

    /**
     * 获取推荐商品列表
     */
    fun getProfileProductList(currentPage: Int)
    {
        // Always asks for page 1 with 16 items; further pages go through `getMoreRecProductList`.
        request({ model.getProfileProductList(1, 16) }, productInfoListLiveData)
    }

    /**
     * 获取更多推荐商品列表
     */
    fun getMoreRecProductList(currentPage: Int)
    {
        request({ model.getProfileProductList(currentPage, 16) }, moreRecProductListLiveData)
    }

    /**
     *   获取店铺客服ID
     */
     fun getStoreCustomerServiceId(shopId: String)
    {
        request({ model.getStoreCustomerServiceId(shopId) }, storeCustomerServiceIdLiveData)
    }

    /**
     * 发货信息
     */
    fun outGoodsList(orderId:String){
        request({model.outGoodsList(orderId)},outGoodsLiveData)
    }

    /**
     * 提示发货: reminds the shop of the order; its answer or the error shows.
     */
    fun promptOrder(orderId: String) {
        // Uses success and failure callbacks instead of a LiveData: the server reply or its error
        // message is shown as a toast.
        request({ model.promptOrder(orderId) }, { toast(it) }, { toast(it.errorMsg) })
    }

    fun notOutGoods(orderId: String){
        request({model.notOutGoods(orderId)},notOutGoodsLiveData)
    }

    fun selOutProduct(orderId: String,willId:String){
        request({model.selOutProduct(orderId,willId)},selOutProductLiveData)
    }

    fun submitSaleApply(orderId: String, applyId:String,willId:String, content: String
    ,goodsInfo:String,selectPicList: List<LocalMedia>?){
        request( {
            // Path resolution and uploads run on the IO dispatcher inside the request.
            withContext(Dispatchers.IO){
                when
                {
                    // With no pictures, an empty id string is sent.
                    selectPicList == null || selectPicList.isEmpty() -> {
                        model.editApply(orderId,applyId,willId,content,"",goodsInfo)

                    }
                    else ->
                    {
                        val sb = StringBuffer()
                        for(selectPic in selectPicList){
                            // Pictures whose path is already on the server keep their existing id;
                            // only local files are uploaded.
                            if (PictureMimeType.isHasHttp(selectPic.path))
                            {
                                sb.append(selectPic.id.toInt())
                            } else {
                                // A compressed picture is uploaded from its compressed file;
                                // otherwise the original path is used.
                                val uri = Uri.parse(if (selectPic.isCompressed) selectPic.compressPath else selectPic.path)
                                val uploadImgPath = FilePathUtils.getFileAbsolutePath(appContext, uri)
                                Timber.d("图片真实地址：$uploadImgPath")
                                val uploadDef = async {
                                    // If the absolute path can't be resolved, the raw path string
                                    // is uploaded instead.
                                    uploadFileModel.uploadImage(uploadImgPath?: if (selectPic.isCompressed) selectPic.compressPath else selectPic.path)
                                }
                                // Each upload is awaited before the next picture, so uploads run
                                // one at a time and the ids stay in list order.
                                val uploadPicResult = uploadDef.await()
                                val img_id = uploadPicResult.responseData.img_id
                                sb.append(img_id)
                            }
                            // A comma follows every id, including the last one.
                            sb.append(",")
                        }
                        // This branch only runs with a non-empty list, so the buffer ends with a
                        // comma and dropping the last character is enough: ids 5 and 9 build
                        // "5,9," and become "5,9".
                        val picIds = sb.deleteCharAt(sb.length - 1).toString()
                        LogUtils.i(sb)
                        model.editApply(orderId,applyId,willId,content,picIds,goodsInfo)
                    }

                }
            }

        },{applyLiveData.postValue("")},
            {
                // Failures, including a failed upload, are shown as a toast with the error
                // message.
                ToastUtils.s(appContext,it.errorMsg)
            },true,"正在提交售后信息...")
    }


    fun userApplyList(page:Int){
        request({model.userApplyList(page)},applyListLiveData)
    }

    /**
     * The result is published as `Any`, so observers can only learn whether the call succeeded or
     * failed.
     */
    fun recGoods(willId:Int){
        request({model.bRecGoods(willId)},recLiveData)
    }
}
