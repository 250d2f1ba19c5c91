/*
 * Holds one store record from the VIP store list response, with Gson mapping the snake_case JSON
 * keys onto these properties.
 */
package com.belromex.bvipstore.bean

import com.google.gson.annotations.SerializedName

data class VipStoreInfo(

    // 头像
    @SerializedName("head_img")
    val headImg: String,
    // 是否认证
    @SerializedName("is_cert")
    val isCert: Int,
    // 有上新件数
    @SerializedName("onnew_num")
    val newNum: Int,
    // 楼层
    @SerializedName("shop_floor")
    val shopFloor: String,
    // 店铺id
    @SerializedName("shop_id")
    val shopId: Int,
    // 店铺名称
    @SerializedName("shop_name")
    val shopName: String

)
