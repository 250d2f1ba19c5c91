package com.belromex.common.bean

/** One colour/size of an ordered product with the number chosen for after-sale. */
data class SelProductBean(val productId: Int, val colorId: Int, val sizeId: Int, val num: Int)
