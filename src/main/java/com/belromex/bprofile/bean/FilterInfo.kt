/*
 * Gson-mapped filter property: an id and name, plus the list of items that can be chosen under it.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class FilterInfo(
    @SerializedName("item_list") val itemList: List<Item>,
    @SerializedName("property_id") val propertyId: Int,
    @SerializedName("property_name") val propertyName: String
) {
    /**
     * One choice within the property, read from item_id and item_name.
     */
    data class Item(
        @SerializedName("item_id") val itemId: Int,
        @SerializedName("item_name") val itemName: String
    )
}
