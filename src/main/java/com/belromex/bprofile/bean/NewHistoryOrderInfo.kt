/*
 * Holds one history sale record as Gson parses it, with shop, state, money totals, item count and
 * an image list.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

/**
 * The money amounts are kept as strings, so they must be parsed before any arithmetic, and
 * record_count is the overall record total carried on each row.
 */
data class NewHistoryOrderInfo(
    @SerializedName("act_money")
    val actMoney: String,
    @SerializedName("img_list")
    val imgList: List<ImgBean>,
    @SerializedName("sale_date")
    val saleDate: String,
    @SerializedName("sale_id")
    val saleId: Int,
    @SerializedName("shop_headimg")
    val shopHeadimg: String,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("state_id")
    val stateId: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("state_name")
    val stateName: String,
    @SerializedName("total_money")
    val totalMoney: String,
    @SerializedName("total_num")
    val totalNum: Int,
    /**
     * 数据总数目
     */
    @SerializedName("record_count")
    val count: Int
)
