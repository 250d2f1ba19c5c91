/*
 * Gson fills this shipment record from JSON, mapping each snake_case key through SerializedName
 * onto the property beside it.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class ShipBean(

        @SerializedName("out_date") val outDate: String,
        @SerializedName("out_money") val outMoney: String,
        @SerializedName("out_list") val outList: List<Out>,
        @SerializedName("out_num") val outNum: Int,
        @SerializedName("state_id") val stateId: Int,
        @SerializedName("to_outnum") val toOutnum: Int,
        @SerializedName("total_num") val totalNum: Int,
        @SerializedName("will_id") val willId: Int,
        @SerializedName("apply_id") val applyId: Int,
        @SerializedName("sale_state") val saleState: Int,
        @SerializedName("ship_id") val shipId: Int,
        @SerializedName("is_again") val isAgain: Boolean,
        @SerializedName("exp_no") val expNo: String
)
