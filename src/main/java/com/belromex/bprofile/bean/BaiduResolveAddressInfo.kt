/*
 * Holds one parsed address result from JSON. Each snake_case key maps through @SerializedName to a
 * camelCase property. With Gson's default reflective adapter the constructor is bypassed, so a key
 * missing from the JSON leaves its non-null property null.
 */
package com.belromex.bprofile.bean

import com.google.gson.annotations.SerializedName

data class BaiduResolveAddressInfo(
    @SerializedName("city")
    val city: String,
    @SerializedName("city_code")
    val cityCode: String,
    @SerializedName("county")
    val county: String,
    @SerializedName("county_code")
    val countyCode: String,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("log_id")
    val logId: Long,
    @SerializedName("person")
    val person: String,
    @SerializedName("phonenum")
    val phonenum: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("province_code")
    val provinceCode: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("town")
    val town: String,
    @SerializedName("town_code")
    val townCode: String
)
