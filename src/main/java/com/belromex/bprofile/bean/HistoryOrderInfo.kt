/*
 * Gson-mapped past order read from JSON: order number, date, state and totals, shop and buyer
 * details, plus a nested list of product images.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, so renaming a property must keep its SerializedName
 * value; record_count fills count, and real_price arrives as text rather than a number.
 */
data class HistoryOrderInfo(
    @SerializedName("img_list") val imgList: List<Img>,
    @SerializedName("order_date") val orderDate: String,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("order_sn") val orderSn: String,
    @SerializedName("real_price") val realPrice: String,
    @SerializedName("shop_floor") val shopFloor: String,
    @SerializedName("total_num") val totalNum: Int,
    @SerializedName("will_id") val willId: Int,
    @SerializedName("shop_headimg") val shopHeadImg: String,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("user_headimg") val userHeadImg: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("shop_id") val shopId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("order_state") val orderState: Int,
    @SerializedName("is_pb") val isPb: Boolean,
    @SerializedName("record_count") val count: Int
) {
    /**
     * Nested image entry with the same three fields as the top-level Img and GoodsImg, yet a
     * separate type.
     */
    data class Img(
        @SerializedName("order_id") val orderId: Int,
        @SerializedName("product_id") val productId: Int,
        @SerializedName("show_img") val showImg: String
    )
}
