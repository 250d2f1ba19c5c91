package com.belromex.bprofile.ui

/**
 * Key strings for category, order type, shop id and user id.
 */
private const val CATEGORY = "category"
private const val ORDER_TYPE = "type"
private const val SHOP_ID = "shop_id"
private const val USER_ID = "user_id"
