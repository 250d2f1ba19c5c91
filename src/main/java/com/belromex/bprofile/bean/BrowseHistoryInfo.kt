/*
 * Models browse history grouped by day. Each outer object carries a view_day label, a view_num
 * count and a view_list of History entries, which Gson builds from the nested JSON array.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class BrowseHistoryInfo(
    @SerializedName("view_day")
    val viewDay: String,
    @SerializedName("view_list")
    val viewList: List<History>,
    @SerializedName("view_num")
    val viewNum: Int
){
    /**
     * One viewed product; viewId names the view record itself, separately from productId and
     * shopId.
     */
    data class History(
        @SerializedName("img_height")
        val imgHeight: Int,
        @SerializedName("img_width")
        val imgWidth: Int,
        @SerializedName("is_sell")
        val isSell: Int,
        @SerializedName("is_vip")
        val isVip: Int,
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("product_img")
        val productImg: String,
        @SerializedName("product_title")
        val productTitle: String,
        @SerializedName("shop_id")
        val shopId: Int,
        @SerializedName("view_id")
        val viewId: Int
    )
}
