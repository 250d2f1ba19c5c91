package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * 订单详情
 */
data class OrderDetailPayBean(
    // 订单过期时间
    @SerializedName("expire_time")
    val expireTime: String,
    // 备注信息
    @SerializedName("remark")
    val remark: String,
    @SerializedName("saddress")
    val saddress: Saddress,
    // 订单编号
    @SerializedName("sale_code")
    val saleCode: String,
    @SerializedName("sale_id")
    val saleId: Int,
    // 商品列表
    @SerializedName("shop_list")
    val shopList: List<Shop>,
    // 订单状态
    @SerializedName("state_name")
    val stateName: String,
    // 商品总数量
    @SerializedName("total_num")
    val totalNum: Int,
    // 商品总价
    @SerializedName("total_price")
    val totalPrice: String,
    // 实付金额
    @SerializedName("act_money")
    val actMoney: String,
    // 剩余支付时间
    var seconds:Long,
    @SerializedName("state_id")
    val stateId: Int,
    // 订单id
    @SerializedName("order_id")
    val orderId: Int,
)
