/*
 * Area entry for a pickerview wheel, where getPickerViewText supplies AreaName as the shown label.
 */
package com.belromex.bprofile.bean

import com.contrarywind.interfaces.IPickerViewData

data class AreasInfo(
    val AreaName: String,
    val AreaID: Int
): IPickerViewData {
    override fun getPickerViewText(): String {
        return AreaName
    }

}
