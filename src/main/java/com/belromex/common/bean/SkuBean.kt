package com.belromex.common.bean

/** One colour/size with its quantity, sent in cart_info. */
data class SkuBean(val colorId: Int, val sizeId: Int, val count: Int)
