/*
 * Delivery address read by Gson, holding province, city and district ids with their names, plus
 * contact details and a default flag.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because the class implements Serializable, Java serialization also writes each property, and the
 * String and Int types used here are serializable.
 */
data class DeliveryAddressInfo(
    @SerializedName("address") val address: String,
    @SerializedName("address_id") val addressId: Int,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("contact") val contact: String,
    @SerializedName("contact_tel") val contactTel: String,
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("is_default") val isDefault: Int,
    @SerializedName("province_id") val provinceId: Int,
    @SerializedName("province_name") val provinceName: String
) : Serializable
