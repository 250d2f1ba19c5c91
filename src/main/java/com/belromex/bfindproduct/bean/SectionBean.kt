/*
 * Wraps either a header or an item for a sectioned list, with an untyped payload.
 */
package com.belromex.bfindproduct.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SectionBean(
    override val isHeader: Boolean,
    val parentName: String = "",
    val sectionInfo: Any
) : SectionEntity
