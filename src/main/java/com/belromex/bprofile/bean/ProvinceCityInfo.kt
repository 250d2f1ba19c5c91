/*
 * Models a province and its cities for the picker library; each level returns its own name from
 * getPickerViewText as the text shown for that entry.
 */
package com.belromex.bprofile.bean

import com.contrarywind.interfaces.IPickerViewData

data class ProvinceCityInfo(

        val Citys: List<City>,
        val ProvinceID: Int,
        val ProvinceName: String
):IPickerViewData{
        override fun getPickerViewText(): String {
                return ProvinceName
        }

        data class City(
                val CityID: Int,
                val CityName: String
        ):IPickerViewData{
                override fun getPickerViewText(): String {
                        return CityName
                }
        }

}
