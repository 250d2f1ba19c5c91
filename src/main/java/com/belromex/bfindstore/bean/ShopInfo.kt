/*
 * Holds one shop's profile as read by Gson, where each property binds to the JSON key named in its
 * SerializedName rather than to its Kotlin name. The nested Img entries each pair a show_img
 * string with product, batch and shop ids.
 */
package com.belromex.bfindstore.bean

import com.google.gson.annotations.SerializedName

/**
 * 店铺信息
 * */
data class ShopInfo(
    @SerializedName("head_img")
    val headImg: String,
    @SerializedName("img_list")
    val imgList: List<Img>,
    @SerializedName("is_attent")
    val isAttent: Int,
    @SerializedName("is_cert")
    val isCert: Int,
    @SerializedName("open_date")
    val openDate: String,
    @SerializedName("shop_build")
    val shopBuild: String,
    @SerializedName("shop_desc")
    val shopDesc: String,
    @SerializedName("shop_floor")
    val shopFloor: String,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("shop_style")
    val shopStyle: String,
    @SerializedName("icon_list")
    val iconList: List<Int>
){
    /**
     * Each image entry repeats shop_id, so an Img keeps its shop id even when used apart from the
     * enclosing ShopInfo.
     */
    data class Img(
        @SerializedName("batch_num")
        val batchNum: Int,
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("shop_id")
        val shopId: Int,
        @SerializedName("show_img")
        val showImg: String
    )
}
