/*
 * Gson model of one filter group: a type name with its properties, each an id and name pair read
 * from snake_case keys.
 */
package com.belromex.bfindproduct.bean

import com.google.gson.annotations.SerializedName

data class ProductFilterInfo(
    @SerializedName("property_list")
    val propertyList: List<Property>,
    @SerializedName("type_name")
    val typeName: String
) {
    data class Property(
        @SerializedName("property_id")
        val propertyId: Int,
        @SerializedName("property_name")
        val propertyName: String
    )
}
