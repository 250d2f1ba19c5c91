/*
 * Collects a reason text and up to three images for an after-sales request on one order, then
 * submits them through HistoryOrderVM. initView reads the ids from the intent. When applyId is 0
 * it keeps the "json" extra as goods info. Otherwise it prefills the reason and rebuilds
 * LocalMedia items from the passed SaleImageBean list. selectPicList is the shared image list: it
 * is seeded in initView, shown by the adapter in initFeedbackPicList, replaced in onActivityResult
 * and sent on commit. When applyLiveData emits, the activity shows a toast, posts "ship" on
 * EventBus and finishes.
 */
package com.belromex.bprofile.ui.order

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.bprofile.R
import com.belromex.bprofile.vm.HistoryOrderVM
import com.belromex.common.bean.SaleImageBean
import com.belromex.common.image.GlideEngine
import com.belromex.common.listener.FullyGridLayoutManager
import com.belromex.res.adapter.SaleGridImageAdapter
import kotlinx.android.synthetic.main.activity_sale_apply.*
import org.greenrobot.eventbus.EventBus

class SaleApplyActivity : BaseVmActivity<HistoryOrderVM>() {

    private lateinit var feedbackPicAdapter: SaleGridImageAdapter
    /**
     * Created empty in initView, so a commit always sends a list. The picker result replaces it
     * rather than adding to it.
     */
    private var selectPicList: MutableList<LocalMedia>? = null
    /**
     * Filled only when applyId is 0. When editing an existing application it stays empty.
     */
    private var goodsInfo = ""
    private var orderId = 0//订单id
    private var applyId = 0//售后id 
    /**
     * Passed to submitSaleApply as a string, and is 0 when the extra is absent.
     */
    private var willId = 0
    var content = ""
     /**
      * Images passed in when editing. Each one becomes a LocalMedia whose id is imgId and whose
      * path is showImg.
      */
     var imgs:ArrayList<SaleImageBean>?=null
    private val onAddPicClickListener = object : SaleGridImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick() {
            // The request code must match the branch in onActivityResult. Seeding with the adapter
            // data opens the picker with the current images already checked, and the limit of 3
            // matches setSelectMax(3).
            PictureSelector.create(this@SaleApplyActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isPageStrategy(true, 20, true)
                .maxSelectNum(3)// 最大图片选择数量 int
                .selectionData(feedbackPicAdapter.data)
                .rotateEnabled(true) // 是否可旋转图片
                .scaleEnabled(true)// 是否可缩放图片
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_sale_apply
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        selectPicList = ArrayList()
        // A value of 0, which includes a missing extra, marks a new application and selects the
        // first branch below.
        applyId = intent.getIntExtra("applyId", 0)
        LogUtils.i(applyId)
        willId = intent.getIntExtra("willId", 0)
        orderId = intent.getIntExtra("orderId", 0)
        if (applyId == 0) {
            // The string template turns a missing extra into the text "null" rather than a null
            // value.
            goodsInfo = "${intent.getStringExtra("json")}"
        } else {
             // A missing extra becomes the text "null" here, which is why the check below compares
             // against it.
             content = "${intent.getStringExtra("content")}"
            val serializableExtra = intent.getSerializableExtra("imgList")
            if (serializableExtra != null) {
                imgs = serializableExtra as ArrayList<SaleImageBean>
                LogUtils.i(imgs)
                // map is used only for its side effect: each bean adds one LocalMedia to
                // selectPicList.
                imgs!!.map {
            val localMedia=  LocalMedia()

                     localMedia.id=it.imgId
                    localMedia.path=it.showImg
                    selectPicList?.add(localMedia)
                }
            }
            // Skips the prefill when the extra was empty or missing.
            if (content.isNotEmpty()&&content!="null"){

                et_reason.setText(content)
            }
        }
        willId = intent.getIntExtra("willId", 0)
        // Runs after selectPicList is seeded, so the grid opens with the existing images.
        initFeedbackPicList()
        tv_commit.setOnClickListener {
            val commitContext = et_reason.text.toString()
            // All ids are sent as strings. For example, a new request for order 12 sends "12" and
            // "0" as the first two arguments. The images are the prefilled ones or the last picker
            // result.
            mViewModel.submitSaleApply(
                orderId.toString(),
                applyId.toString(),
                willId.toString(),
                commitContext,
                goodsInfo,
                selectPicList
            )

        }
    }

    /**
     * Builds a three-column grid whose adapter holds at most three images, and wires the
     * add-picture and preview handlers.
     */
    private fun initFeedbackPicList() {
        /* 图片选择 */
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rv_img.layoutManager = manager
        rv_img.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                0, false
            )
        )
        feedbackPicAdapter = SaleGridImageAdapter(onAddPicClickListener)
        feedbackPicAdapter.setSelectMax(3)
        rv_img.adapter = feedbackPicAdapter
        // Pushes the list to the adapter only when it holds images.
        selectPicList?.let {
            if (it.size > 0) {
                feedbackPicAdapter.setList(it)
                feedbackPicAdapter.notifyDataSetChanged()
            }

        }
        feedbackPicAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Opens a full-screen portrait preview of the adapter's images, starting at the tapped
            // position.
            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@SaleApplyActivity).themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .openExternalPreview(position, feedbackPicAdapter.data)
            }
        })
    }

    /*接收返回的图片信息*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves both the list and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The picker was seeded with the current images, so its result is the full new
                    // selection. Images deselected there disappear from the grid.
                    selectPicList = PictureSelector.obtainMultipleResult(data)
                    feedbackPicAdapter.setList(selectPicList!!)
                    feedbackPicAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    override fun createObserver() {
        // Any emission is treated as success. Posting "ship" before finish() lets subscribers to
        // that string react to the submission.
        mViewModel.applyLiveData.observe(this, Observer {
            ToastUtils.s(this@SaleApplyActivity, "提交成功")
            EventBus.getDefault().post("ship")
            finish()
        })
    }


}
