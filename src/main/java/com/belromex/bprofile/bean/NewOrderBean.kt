package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * 订单类
 */

data class NewOrderBean(
    @SerializedName("img_list")
    val imgList: List<Img>,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("order_state")
    val orderState: Int,
    @SerializedName("real_price")
    val realPrice: String,
    @SerializedName("shop_floor")
    val shopFloor: String,
    @SerializedName("shop_headimg")
    val shopHeadimg: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("user_id")
    val userId: Int,
    /**
     * 订单总数
     */
    @SerializedName("record_count")
    val count: Int
)
