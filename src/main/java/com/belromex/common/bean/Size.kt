package com.belromex.common.bean

import java.io.Serializable

/** A size of a colour with its stock (skuNum) and the quantity picked (count). */
data class Size(val sizeId: Int, val sizeName: String, val skuNum: Int, var count: Int) : Serializable
