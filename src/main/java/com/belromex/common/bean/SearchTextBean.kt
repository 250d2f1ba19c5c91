package com.belromex.common.bean

/** A rolling search keyword. */
data class SearchTextBean(val keyName: String)
