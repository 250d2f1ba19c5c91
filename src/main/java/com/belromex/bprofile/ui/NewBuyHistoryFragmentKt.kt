@file:JvmName("NewBuyHistoryFragmentKt")

package com.belromex.bprofile.ui

/**
 * Argument keys, private to this file.
 */
private const val ORDER_TYPE = "type"

private const val SHOP_ID = "shop_id"


private const val USER_ID = "user_id"


private const val CATEGORY = "category"
