package com.belromex.common.bean

import java.io.Serializable

/** One colour/size of a product with its quantity, for the order confirmation. */
data class ProductCartBean(val productId: Int, val colorId: Int, val sizeId: Int, val count: Int) : Serializable
