/*
 * Wraps any payload as a header or item row; parentId defaults to 0.
 */
package com.belromex.bprofile.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SectionBean(override val isHeader: Boolean,val parentId:Int= 0, val sectionInfo: Any) : SectionEntity {


}
