/*
 * Gson fills this immutable data class from an order JSON object, binding each property to the key
 * named in its @SerializedName, including nested Saddress, Pro and ExpShipBean data.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as Strings, and ids and counts as Ints. Gson can leave a missing key null despite
 * the non-null Kotlin types, so the failure shows up only when that field is read.
 */
data class OrderDetailBean(
    @SerializedName("order_code")
    val orderCode: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("pro_list")
    val proList: List<Pro>,
    @SerializedName("remark")
    val remark: String,
    /**
     * 收件地址
     */
    @SerializedName("saddress")
    val saddress: Saddress,
    @SerializedName("shop_floor")
    val shopFloor: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("state_id")
    val stateId: Int,
    @SerializedName("state_name")
    val stateName: String,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("payway_id")
    val paywayId: Int,
    @SerializedName("total_price")
    val totalPrice: String,
    @SerializedName("rec_time")
    val recTime: String,
    /**
     * 是否配货中
     */
    @SerializedName("is_pb")
    val isPb: Boolean,
    /**
     * 发货信息
     */
    @SerializedName("exp_list")
    val expList: List<ExpShipBean>
)
