/*
 * Gson-mapped cart with its shop list, total item count, and total price held as a string.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName

data class CartBean(
        @SerializedName("shop_list")
        val shopList: MutableList<Shop>,
        @SerializedName("total_num")
        val totalNum: Int,
        @SerializedName("total_price")
        val totalPrice: String
)
