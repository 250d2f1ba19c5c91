package com.belromex.bprofile.bean

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * parentId defaults to 0 when none is given.
 */
class SectionBean(isHeader: Boolean,val parentId:Int= 0, val sectionInfo: Any) : SectionEntity {


    /**
     * The flag goes into a private field so isHeader() can override SectionEntity without clashing
     * with a same-named property getter.
     */
    private val isHeader: Boolean = isHeader


    override fun isHeader(): Boolean {
        return isHeader
    }

}
