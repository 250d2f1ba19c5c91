/*
 * Holds the product search filters; ServerModel turns these fields into form fields for the search
 * request.
 */
package com.belromex.bfindproduct.bean

data class SearchBean(
    var market_id: Int = 0,
    var kind_id: Int = 0,
    var new_id: Int = 0,
    var class_id: String = "",
    var material_ids: String = "",
    var color_ids: String = "",
    var size_ids: String = "",
    var style_ids: String = "",
    var keyword: String = ""
)
