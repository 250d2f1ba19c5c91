/*
 * Lets the user add a new delivery address or edit one passed in through the intent, with a
 * three-column region picker and a free-text box whose contents the view model can parse into the
 * form fields. The region picker fills itself lazily: the first open asks the view model for the
 * province and city list, and the observer for that list reopens the picker. Each change of
 * province or city asks for that city's area list, and the area observer then rebuilds the
 * picker's columns. The ids picked there are stored in fields that saveAddress checks before it
 * calls either the edit or the add request.
 */
package com.belromex.bprofile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.util.KeyBroadUtils
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.AreasInfo
import com.belromex.bprofile.bean.DeliveryAddressInfo
import com.belromex.bprofile.bean.ProvinceCityInfo
import com.belromex.bprofile.databinding.ActivityEditDeliveryAddressBinding
import com.belromex.bprofile.vm.DeliverAddressVM

import kotlinx.android.synthetic.main.activity_edit_delivery_address.*

/**
 * 功能描述：添加或修改收货地址页面
 */
class EditDeliveryAddressActivity : BaseActivity<DeliverAddressVM, ActivityEditDeliveryAddressBinding>() {

    // The picker is created on each showAreasPicker call and kept so the area observer can refresh
    // its columns when a new area list arrives.
    var storeAreasOptions: OptionsPickerView<IPickerViewData>? = null

    var provinceCityInfoList: List<ProvinceCityInfo> = ArrayList()

    var areasInfoList: List<AreasInfo> = ArrayList()

    // The three current option indexes record the last known wheel positions, so the change
    // listener can tell which column moved.
    var currentOption1: Int = 0

    var currentOption2: Int = 0

    private var currentOption3: Int = 0

    // This is initialized only when the intent carries "deliverInfo", and saveAddress uses that to
    // choose editing over adding.
    private lateinit var deliveryAddressInfo: DeliveryAddressInfo

    // All three ids start at 0, which saveAddress treats as no region chosen, so a new address
    // cannot be saved until the picker sets them.
    private var provinceId = 0
    private var districtId = 0
    private var cityId = 0

    override fun layoutId(): Int {
        return R.layout.activity_edit_delivery_address
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.colorPrimaryDark)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
        // The result is set before going back, so the caller receives RESULT_OK even when nothing
        // was saved.
        this.toolbar.setNavigationOnClickListener {
            this.setResult(RESULT_OK)
            this.onBackPressed()
        }
        if (this.intent.hasExtra("deliverInfo")) {
            this.deliveryAddressInfo =
                this.intent.getSerializableExtra("deliverInfo") as DeliveryAddressInfo
            // The region is shown as the province, district and city names joined with no
            // separator, in the same order as the ids stored here.
            this.provinceId = this.deliveryAddressInfo.provinceId
            this.districtId = this.deliveryAddressInfo.districtId
            this.cityId = this.deliveryAddressInfo.cityId
            this.aeda_ed_name.setText(this.deliveryAddressInfo.contact)
            this.aeda_ed_phone.setText(this.deliveryAddressInfo.contactTel)
            this.aeda_txt_area.text =
                "${this.deliveryAddressInfo.provinceName}${this.deliveryAddressInfo.districtName}${this.deliveryAddressInfo.cityName}"
            this.aeda_txt_area.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
            this.aeda_ed_address.setText(this.deliveryAddressInfo.address)
        }

        this.aeda_ed_address_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This keeps the length counter in step with the paste box, for example "37/100" after
            // 37 characters.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    aeda_txt_address_count.text = "${s.length}/100"
                }
            }
        })
    }

    internal fun showAreasPicker() {
        // With no province data yet, this only starts the request and returns; the
        // cityInfoLiveData observer calls this method again once the list has loaded.
        if (this.provinceCityInfoList.size <= 0) {
            this.mViewModel.getCityInfo()
            return
        }
        storeAreasOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, options2, options3, _ ->
                this.aeda_txt_area.setTextColor(
                    ContextCompat.getColor(
                        this@EditDeliveryAddressActivity,
                        R.color.textColorPrimary
                    )
                )
                // When the area list is empty, the third part of the text is left out and cityId
                // becomes 0. For example, choosing a city with no areas then makes saveAddress
                // stop with the region prompt.
                this.aeda_txt_area.text =
                    "${provinceCityInfoList[options1].pickerViewText}${
                        provinceCityInfoList[options1].Citys[options2].pickerViewText
                    }${if (areasInfoList.size > 0) areasInfoList[options3].pickerViewText else ""}"

                this.provinceId = this.provinceCityInfoList[options1].ProvinceID
                this.districtId = this.provinceCityInfoList[options1].Citys[options2].CityID
                this.cityId = if (areasInfoList.size > 0) this.areasInfoList[options3].AreaID else 0
            }
        ).setOptionsSelectChangeListener { options1: Int, option2: Int, options3: Int ->
            when {
                currentOption1 != options1 -> {
                    currentOption1 = options1
                    currentOption2 = 0
                    mViewModel.getAreasList(
                        provinceCityInfoList[options1].Citys[currentOption2].CityID
                    )
                }
                currentOption2 != option2 -> {
                    currentOption2 = option2
                    currentOption3 = 0
                    mViewModel.getAreasList(
                        provinceCityInfoList[options1].Citys[currentOption2].CityID
                    )
                }
                else -> {
                    currentOption3 = options3
                }
            }

        }.setSelectOptions(0, 0, 0
        ).build()
        // The columns are set as three separate lists, not linked ones, so the second column shows
        // only the first province's cities until the area observer rebuilds the columns for the
        // chosen province.
        this.storeAreasOptions?.setNPicker(
            this.provinceCityInfoList,
            this.provinceCityInfoList[0].Citys,
            this.areasInfoList
        )
        // Each open starts again from the first province and first city, and their areas are
        // requested at once so that the third column fills in.
        currentOption1 = 0
        currentOption2 = 0
        currentOption3 = 0
        mViewModel.getAreasList(
            provinceCityInfoList[currentOption1].Citys[currentOption2].CityID
        )
        this.storeAreasOptions?.show()

    }


    override fun createObserver() {
        super.createObserver()
        //获取省市区信息结果
        this.mViewModel.cityInfoLiveData.observe(this, Observer {
            parseState(it, { provinceCityList ->
                this.provinceCityInfoList = provinceCityList
                showAreasPicker()
            })
        })

        //获取地区信息结果
        this.mViewModel.areasInfoLiveData.observe(this, Observer {
            parseState(it, { areasList ->
                areasInfoList = areasList
                // The first two wheels are kept where they are and the area wheel goes back to 0,
                // because the new area list may be shorter than the old one.
                storeAreasOptions?.setSelectOptions(currentOption1, currentOption2, 0)
                storeAreasOptions?.setNPicker(
                    provinceCityInfoList,
                    provinceCityInfoList[currentOption1].Citys,
                    areasInfoList
                )
            })
        })

        //提交地址结果
        this.mViewModel.saveAddressResultLiveData.observe(this, Observer {
            // After a successful save the page shows a toast and closes. A failure shows the
            // server's error message and leaves the form open for another try.
            parseState(it, { _: String? ->
                ToastUtils.s(this, "保存成功")
                this.finish()
            }, { errorResult ->
                ToastUtils.s(this, errorResult.errorMsg)
            })
        })

        //百度地标解析地址结果
        this.mViewModel.baiduResolveAddressLiveData.observe(this, Observer {
            parseState(it, { resolvedAddress ->
                this.aeda_ed_name.setText(resolvedAddress.person)
                this.aeda_ed_phone.setText(resolvedAddress.phonenum)
                this.aeda_txt_area.text =
                    "${resolvedAddress.province}${resolvedAddress.city}${resolvedAddress.county}"
                this.aeda_txt_area.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
                this.aeda_ed_address.setText(resolvedAddress.detail)
                // Clearing the paste box after a successful parse also runs the watcher, which
                // sets the counter back to "0/100".
                this.aeda_ed_address_text.setText(null as String?)
            })
        })
    }

    /**
     * 保存地址
     */
    fun saveAddress(view: View) {
        // Checks run in form order and stop at the first failure, so only one prompt is shown at a
        // time.
        if (this.aeda_ed_name.text.isEmpty()) {
            ToastUtils.s(this, "请填写收货人姓名")
            return
        }
        // Only the length is checked, so exactly 11 characters passes and 10 or 12 fails.
        if (this.aeda_ed_phone.text.length != 11) {
            ToastUtils.s(this, "请填写收货人手机号")
            return
        }
        if (this.provinceId == 0 || this.districtId == 0 || this.cityId == 0) {
            ToastUtils.s(this, "请选择所在地区")
            return
        }
        if (this.aeda_ed_address.text.isEmpty()) {
            ToastUtils.s(this, "请填写街道、楼牌号等")
            return
        }

        if (this::deliveryAddressInfo.isInitialized) {
            this.mViewModel.editAddress(
                this.aeda_ed_name.text.toString(),
                this.aeda_ed_phone.text.toString(),
                this.provinceId, this.districtId, this.cityId,
                this.aeda_ed_address.text.toString(),
                this.deliveryAddressInfo.addressId
            )
        } else {
            this.mViewModel.addNewAddress(
                this.aeda_ed_name.text.toString(),
                this.aeda_ed_phone.text.toString(),
                this.provinceId, this.districtId, this.cityId,
                this.aeda_ed_address.text.toString()
            )
        }

    }

    /**
     * 显示地区
     */
    fun showArea(view: View) {
        // The keyboard is hidden first so it does not cover the picker.
        KeyBroadUtils.hideKeyboard(this)
        showAreasPicker()
    }

    /**
     * 百度地址解析接口
     */
    fun resolveAddresses(view: View) {
        // An empty box sends no request. Otherwise the parsed result arrives through
        // baiduResolveAddressLiveData and overwrites the name, phone, region text and street
        // fields.
        if (this.aeda_ed_address_text.text.isNotEmpty()) {
            this.mViewModel.resolveAddresses(this.aeda_ed_address_text.text.toString())
        }

    }

}
