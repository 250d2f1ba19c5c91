/*
 * Shop parsed by Gson from pro_list, shop_id and shop_name, plus mutable isSel and selCount
 * selection state.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("pro_list")
    val proList: MutableList<Pro>,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    var isSel: Boolean = false,
    var selCount: Int = 0
)
