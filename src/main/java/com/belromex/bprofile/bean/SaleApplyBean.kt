/*
 * Gson fills this record of one sale application from JSON, mapping each snake_case key through
 * SerializedName onto the property beside it.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class SaleApplyBean(

        @SerializedName("apply_id") val applyId: Int,
        @SerializedName("create_time") val createTime: String,
        @SerializedName("img_list") val imgList: List<Img>,
        @SerializedName("shop_floor") val shopFloor: String,
        @SerializedName("shop_headimg") val shopHeadimg: String,
        @SerializedName("shop_id") val shopId: Int,
        @SerializedName("shop_name") val shopName: String,
        @SerializedName("state_id") val stateId: Int,
        @SerializedName("state_name") val stateName: String,
        @SerializedName("total_num") val totalNum: Int,
        @SerializedName("total_price") val totalPrice: String,
        @SerializedName("will_id") val willId: Int

)
