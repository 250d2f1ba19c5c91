package com.belromex.res.bean

import java.io.Serializable

/**
 * An advert (banner, pop-up, activity picture): show_img is the picture; type_id says where a tap leads
 * (see skipFromForType): aim_id names the product or shop, link_url the web page titled adert_title.
 */
data class BannerBean(
    val advert_id: Int,
    val adert_title: String?,
    val show_img: String,
    val big_img: String?,
    val type_id: Int,
    val aim_id: Int,
    val link_url: String?
) : Serializable
