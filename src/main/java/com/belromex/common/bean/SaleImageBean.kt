package com.belromex.common.bean

import java.io.Serializable

/** An uploaded image of an after-sale request. */
data class SaleImageBean(val imgId: Long, val showImg: String) : Serializable
