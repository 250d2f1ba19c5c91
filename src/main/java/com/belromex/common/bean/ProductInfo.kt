package com.belromex.common.bean

import java.io.Serializable

/** A product in the recommended and history lists; is_show 0 means only VIP members may see it. */
data class ProductInfo(
    val product_id: Int,
    val shop_id: Int,
    val shop_name: String,
    val product_title: String,
    val product_img: String,
    val main_label: String,
    val sell_price: String,
    val is_new: Boolean,
    val is_show: Int
) : Serializable
