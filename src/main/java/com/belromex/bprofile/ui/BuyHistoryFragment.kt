package com.belromex.bprofile.ui

/**
 * Data stored under one of these keys must be read back with the same key.
 */
private const val ORDER_TYPE = "type"
private const val CATEGORY = "category"
private const val USER_ID = "user_id"
private const val SHOP_ID = "shop_id"
