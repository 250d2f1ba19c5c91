package com.belromex.common.bean

import java.io.Serializable

/** A delivery address as the address list hands it back. */
data class ExpressAddressBean(
    val address_id: Int,
    val contact: String,
    val contact_tel: String,
    val areaString: String,
    val address: String
) : Serializable
