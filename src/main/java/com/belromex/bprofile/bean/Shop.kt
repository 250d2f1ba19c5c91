/*
 * Carries one shop's part of an order as Gson reads it: order and shop ids, floor, product list
 * and totals, each renamed through @SerializedName.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * totalPrice stays a String, like skuPrice in ShipModel.
 */
data class Shop(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("pro_list")
    val proList: List<Pro>,
    @SerializedName("shop_floor")
    val shopFloor: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("total_price")
    val totalPrice: String
)
