/*
 * Immutable data holders for one shop record, with nested data classes for its video and image
 * entries; Kotlin generates equals, hashCode, copy and toString for each.
 */
package com.belromex.storegeneral.bean

data class ShopInfo(
    val grade_id: Int,
    val head_img: String,
    val img_list: List<ImgX>,
    val is_attent: Int,
    val is_cert: Int,
    val open_date: String,
    val shop_build: String,
    val shop_floor: String,
    val shop_id: Int,
    val shop_name: String,
    val shop_style: String,
    val video_list: List<VideoInfo>,
    val material_name: String,
    val product_id: String,
    val product_img: String,
    val product_property: String,
    val product_psn: String,
    val product_title: String,
    val stat_num: Int
) {


    /**
     * One video entry; it repeats shop_id and shop_name beside the outer record's, and keeps every
     * time as a raw String, so no date parsing happens here.
     */
    data class VideoInfo(
        val shop_id: Int,
        val video_id: Int,
        val video_img: String,
        val video_url: String,
        val view_num: Int,
        val publish_time: String,
        val end_time: String,
        val head_img: String,
        val live_img: String,
        val live_name: String,
        val person_num: Int,
        val shop_name: String,
        val start_time: String,
        val state_id: Int
    )

    /**
     * One image entry; its product_id is an Int while ShopInfo.product_id is a String, so
     * comparing the two needs a conversion.
     */
    data class ImgX(
        val product_id: Int,
        val shop_id: Int,
        val show_img: String
    )




}
