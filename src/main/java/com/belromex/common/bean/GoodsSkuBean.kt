package com.belromex.common.bean

import java.io.Serializable

/** A product with its colours, each with its sizes, for picking quantities. */
data class GoodsSkuBean(
    val productId: Int,
    val productTitle: String,
    val productImg: String,
    val sellPrice: Double,
    val batchNum: Int,
    val modelList: List<Color>
) : Serializable {
    data class Color(val colorId: Int, val colorName: String, val sizeList: List<Size>) : Serializable
}
