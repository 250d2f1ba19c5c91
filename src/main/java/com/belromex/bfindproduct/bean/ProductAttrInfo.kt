/*
 * Gson model of a recursive attribute tree, where each entry nests its children in subList.
 */
package com.belromex.bfindproduct.bean

import com.google.gson.annotations.SerializedName

data class ProductAttrInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sub_list")
    val subList: List<ProductAttrInfo>
) {
}
