/*
 * Mutable product image record; every field is nullable, so absent values stay null.
 */
package com.belromex.modulebliveplayer.bean

data class ImageListSubBean(
        var batch_num: String?,
        var product_id: Int?,
        var shop_id: Int?,
        var show_img: String?
)
