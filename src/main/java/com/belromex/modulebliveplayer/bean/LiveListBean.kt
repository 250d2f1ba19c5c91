/*
 * Holds one live-broadcast list entry: mostly nullable text, three non-null integers, and image
 * and recorded-video lists.
 */
package com.belromex.modulebliveplayer.bean

/**
 * All eighteen properties are var, so an entry can be changed after it is built; img_list may be
 * null but video_list may not.
 */
data class LiveListBean (
    var head_img:  String?,
    var is_cert:  String?,
    var live_id:  String?,
    var live_img:  String?,
    var live_state: Int,
    var live_title:  String?,
    var person_num:  String?,
    var start_time: String?,
    var product_num:  String?,
    var room_no:  String?,
    var shop_floor:  String?,
    var shop_id: Int,
    var type_id: Int,
    var shop_name:  String?,
    var show_time: String?,
    var video_url: String?,
    var img_list: List<ImageListSubBean>?,
    var video_list: List<LiveVideoBean>
)
