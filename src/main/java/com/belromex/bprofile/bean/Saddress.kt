/*
 * Gson maps the address, contact and contact_tel JSON keys onto this address and contact record.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class Saddress(
        @SerializedName("address"        ) val address : String,
        @SerializedName("contact"        ) val contact : String,
        @SerializedName("contact_tel"    ) val contactTel : String
)
