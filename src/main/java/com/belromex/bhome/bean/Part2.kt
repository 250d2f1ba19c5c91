/*
 * One entry of the home data's part2 list, filled by Gson from JSON.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and absent keys keep these values.
 */
data class Part2(
        @SerializedName("bulid_id")
        val bulidId: Int = 0,
        @SerializedName("bulid_img")
        val bulidImg: String = "",
        @SerializedName("bulid_name")
        val bulidName: String = "",
        @SerializedName("map_id")
        val mapId: String = ""
)
