package com.belromex.common.bean

/** One colour/size of a product in the cart, sent in cart_info. */
data class ProductSelBean(val productId: Int, val colorId: Int, val sizeId: Int)
