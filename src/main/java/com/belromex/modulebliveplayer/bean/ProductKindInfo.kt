/*
 * Holds one product category: its id, image and display name.
 */
package com.belromex.modulebliveplayer.bean

data class ProductKindInfo(
    val class_id: Int,
    val class_img: String,
    val class_name: String
)
