/*
 * Shows one building's indoor map in a FengMap map view, with one radio button per floor group and
 * a toggle between single-floor and multi-floor display. initView reads the building name,
 * building id and map id from the intent and opens the map. The map-init callback then sets 2D
 * mode, zoom and rotation, builds the floor buttons and attaches a click listener to the focused
 * floor's model layer. Tapping a model sends its name and the building id to the view model, and
 * the shop id result observed in createObserver either opens the store page or shows a toast.
 * Switching floors re-attaches that listener to the newly focused layer and disables the floor
 * buttons while the switch animation runs.
 */
package com.belromex.bhome.ui

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.fengmap.android.map.FMGroupInfo
import com.fengmap.android.map.FMMap
import com.fengmap.android.map.FMMapUpgradeInfo
import com.fengmap.android.map.FMViewMode
import com.fengmap.android.map.animator.FMLinearInterpolator
import com.fengmap.android.map.event.OnFMMapInitListener
import com.fengmap.android.map.event.OnFMNodeListener
import com.fengmap.android.map.event.OnFMSwitchGroupListener
import com.fengmap.android.map.layer.FMModelLayer
import com.fengmap.android.map.marker.FMModel
import com.fengmap.android.map.marker.FMNode
import com.gyf.immersionbar.ImmersionBar
import com.belromex.base.base.activity.BaseVmActivity
import com.belromex.base.ext.parseState
import com.belromex.bhome.R
import com.belromex.bhome.vm.BuyerHomeMainVM
import com.belromex.res.utils.toast
import kotlinx.android.synthetic.main.activity_feng_map.*

class FengMapActivity : BaseVmActivity<BuyerHomeMainVM>(), OnFMMapInitListener, CompoundButton.OnCheckedChangeListener {
    // Taken from mapView in initView; onDestroy releases it.
    var mFMMap: FMMap? =null
    // Assigned only in displayGroupView after map init succeeds, so setRadioButtonEnable needs it
    // to be set first.
    lateinit var mRadioButtons: MutableList<RadioButton>
    private var buildingName: String? = ""
    // Falls back to 0 when the intent lacks the extra; it is sent with every shop lookup.
    private var buildingId : Int = 0
    // Passed to openMapById and matched in onMapInitSuccess to choose the starting zoom and
    // rotation.
    private var mapId : String? = ""
    override fun layoutId(): Int {
        return R.layout.activity_feng_map
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark)    //状态栏字体是深色，不写默认为亮色
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
        toolbar.setNavigationOnClickListener { onBackPressed() }
         buildingName = getIntent().getStringExtra("buildingName")
         buildingId = getIntent().getIntExtra("buildingId",0)
         mapId = getIntent().getStringExtra("mapId")
        tv_title.text = buildingName
        mFMMap = mapView.fmMap

        mFMMap?.openMapById(mapId,true)
        // Routes onMapInitSuccess, onMapInitFailure and onUpgrade to this activity.
        mFMMap?.setOnFMMapInitListener(this)

        ll_search.setOnClickListener {
            ARouter.getInstance().build("/bFindStore/findStore").navigation()
        }
    }

    override fun createObserver() {
        // Receives each result of getShopId; parseState splits the success value from the error
        // case.
        mViewModel.shopIdLiveData.observe(this, Observer {
            parseState(it,{
                // A positive id opens the store main page with the id passed as a string. Zero, a
                // negative id and the error branch all show the same toast.
                if(it > 0){
                    ARouter.getInstance().build("/storeModule/storeMain").withString("shopId",it.toString()).navigation()
                }else{
                    toast("该店铺暂未入驻")
                }
            },{

                toast("该店铺暂未入驻")
            })
        })
    }

    /**
     * 地图初始化成功回调
     */
    override fun onMapInitSuccess(path: String?) {
        // These defaults apply to any map id not listed below. Each listed id overrides both
        // values; for example, one of the 23/180 cases starts at zoom 23, rotated 180 degrees.
        var mapZoomLevel = 19
        var rotateAngle = 270f
        when(mapId){
            "1363804611893329922" ->{
                mapZoomLevel = 19
                rotateAngle = 270f
            }
            "1372459749467860994" ->{
                mapZoomLevel = 23
                rotateAngle = 180f
            }
            "1370650476148535297" ->{
                mapZoomLevel = 21
                rotateAngle = 90f
            }
            "1370563524126945281" ->{
                mapZoomLevel = 19
                rotateAngle = 270f
            }
            "1372830769223675906" ->{
                mapZoomLevel = 23
                rotateAngle = 180f
            }
            "1373109496283164674" ->{
                mapZoomLevel = 22
                rotateAngle = 180f
            }
        }
        Log.i("tyy", "onMapInitSuccess")
        // The focus group read here selects which floor's model layer gets the shop click
        // listener.
        val groupId = mFMMap?.focusGroupId
            //设置二维模式
            mFMMap?.fmViewMode = FMViewMode.FMVIEW_MODE_2D

        //增加标注点击监听，需要从地图上获取对应楼层的图层
        var layer: FMModelLayer? = null
        mFMMap?.fmLayerProxy?.let {
            layer = it.getFMModelLayer(groupId!!);
        }

        // The order of mapInfo.groups sets the floor button order and the index that
        // convertToFocus returns.
        val mapInfo = mFMMap!!.getFMMapInfo()
        val groups = mapInfo.groups
        displayGroupView(groups)
            //设置缩放级别范围
        mFMMap?.setZoomLevelRange(19, 30)
            //地图增加旋转手势，关闭地图的旋转手势
        mFMMap?.getFMMapGestureEnableController()?.setEnableMapRotate(false)
            //设置缩放级别
        mFMMap?.setZoomLevel(mapZoomLevel,false)
            //设置旋转角度
        mFMMap!!.setRotateAngle(rotateAngle)
        // Covers only the floor focused at init; onCheckedChanged attaches the same listener to
        // each later floor.
        layer?.setOnFMNodeListener(object : OnFMNodeListener {
            override fun onClick(node: FMNode): Boolean {
                //可通过模型ID判断，或者通过模型名称对点击进行分类处理
                val modelName = (node as FMModel).getName()
                mViewModel.getShopId(modelName,buildingId)
                return false
            }

            override fun onLongPress(node: FMNode): Boolean {
                return false
            }
        })
    }

    private fun displayGroupView(groups:ArrayList<FMGroupInfo>) {
        //创建楼层控制按钮
        val groupCount = groups.size
        mRadioButtons = ArrayList()
        // A single params object is shared by all buttons; weight 1 splits the group's space
        // equally among them.
        val params = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.weight = 1f
        for (i in 0 until groupCount) {
            val radioButton = RadioButton(this)
            radioButton.background = getDrawable(R.drawable.bg_radio)
            radioButton.setButtonDrawable(R.drawable.bg_radio)
            radioButton.layoutParams = params
            radioButton.gravity = Gravity.CENTER
            radioGroup?.addView(radioButton)
            mRadioButtons.add(radioButton)
        }
        // Reads the buttons back from radioGroup by position, so button i is paired with
        // groups[i]. Its tag holds the group id that onCheckedChanged casts back to Int.
        for (i in 0 until groupCount) {
            mRadioButtons[i] = radioGroup?.getChildAt(i) as RadioButton
            //设置按钮数据
            val groupInfo = groups[i]
            val groupId = groupInfo.groupId
            mRadioButtons[i].tag = groupId
            mRadioButtons[i].text = groupInfo.groupName.toUpperCase()
            mRadioButtons[i].setOnCheckedChangeListener(this)
        }
        //默认打开第一个
        mRadioButtons[0].isChecked = true
        // When checked, all floors are shown around the current focus; when unchecked, only the
        // focused floor is shown. The label text is swapped to match.
        mGroupControl?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mGroupControl?.text = "多层显示"
                multiDisplayFloor()
            } else {
                mGroupControl?.text = "单层显示"
                singleDisplayFloor()
            }
        })
    }
    /**
     * 多层显示
     */
    private fun multiDisplayFloor() {
        // Both overloads without arguments start from the map's current focus group.
        multiDisplayFloor(mFMMap!!.getFocusGroupId())
    }
    /**
     * 多层显示
     *
     * @param focusNumber 聚焦楼层号
     */
    private fun multiDisplayFloor(focusNumber: Int) {
            //获取所有gid
            val groupIds = mFMMap!!.getMapGroupIds()
            //获取聚焦楼层所在数组下标
            val focusIndex = convertToFocus(focusNumber)
            // Passes every group id together with the focused group's index within that list.
            mFMMap!!.setMultiDisplay(
                groupIds, focusIndex, null
            )
    }

    /**
     * 把聚焦楼层号转化为数组下标，用来相应目标楼层（多层显示时使用）
     *
     * @param focusGroupId 聚焦楼层号
     * @return index
     */
    private fun convertToFocus(focusGroupId: Int): Int {
        // Scans mapInfo.groups linearly and returns the first index whose id matches, or 0 if none
        // does. For example, an id equal to groups[2].groupId gives 2.
        Log.i("tyy", "convertToFocus")
        val mapInfo = mFMMap!!.getFMMapInfo()
        var focusIndex = 0
        val groupCount = mapInfo.groups.size
        for (i in 0 until groupCount) {
            val groupInfo = mapInfo.groups[i]
            if (focusGroupId == groupInfo.getGroupId()) {
                focusIndex = i
                break
            }
        }
        return focusIndex
    }

    /**
     * 单层显示
     */
    private fun singleDisplayFloor() {
        singleDisplayFloor(mFMMap!!.getFocusGroupId())
    }
    /**
     * 单层显示
     *
     * @param focusNumber 聚焦楼层号
     */
    private fun singleDisplayFloor(focusNumber: Int) {
            // A one-element array with focus index 0 displays just the focused floor.
            val groupIds = intArrayOf(focusNumber)
            mFMMap!!.setMultiDisplay(groupIds, 0, null)
    }


    override fun onMapInitFailure(path: String?, code: Int) {
    }
    /**
     * 单击切换楼层按钮事件回调
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the newly checked button starts a floor switch. The uncheck callback for the
        // previous button still runs the layer lookup below.
        if (isChecked) {
            val id = buttonView!!.tag as Int
            //切换楼层并设置楼层切换动画
            mFMMap!!.setFocusByGroupIdAnimated(id, FMLinearInterpolator(),object : OnFMSwitchGroupListener {
                override fun beforeGroupChanged() {
                    //切换楼层前调用该方法
                    setRadioButtonEnable(false)
                }

                override fun afterGroupChanged() {
                    //切换楼层后调用该方法
                    setRadioButtonEnable(true)
                }
            })
        }
        var layer: FMModelLayer? = null
        // Re-fetches the model layer of whichever group the map reports as focused and gives it
        // the same shop-lookup listener as onMapInitSuccess.
        val groupId = mFMMap?.focusGroupId
        mFMMap?.fmLayerProxy?.let {
            layer = it.getFMModelLayer(groupId!!);
        }

        //为切换过后的楼层增加点击监听，需要从地图上获取指定楼层的图层
        layer?.setOnFMNodeListener(object : OnFMNodeListener {
            override fun onClick(node: FMNode): Boolean {
                //可通过模型ID判断，或者通过模型名称对点击进行分类处理
                val modelName = (node as FMModel).getName()
                mViewModel.getShopId(modelName,buildingId)
                return false
            }

            override fun onLongPress(node: FMNode): Boolean {
                return false
            }
        })
    }

    // Created with the constructing thread's looper, which is the main thread for an activity.
    private val mHandler = Handler()

    private fun setRadioButtonEnable(enable: Boolean) {
        // Posting makes the enable change run on the handler's thread, whichever thread calls the
        // switch listener.
        mHandler.post {
            val groupCount = mRadioButtons.size
            for (i in 0 until groupCount) {
                mRadioButtons[i].isEnabled = enable
        }
    }
    }

    override fun onUpgrade(upgradeInfo: FMMapUpgradeInfo?): Boolean {
        return false
    }

    override fun onDestroy() {
        // Releases the map before the activity's own teardown.
        mFMMap?.onDestroy()
        super.onDestroy()
    }


}
