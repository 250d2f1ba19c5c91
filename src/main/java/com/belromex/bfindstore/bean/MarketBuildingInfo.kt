/*
 * Maps market JSON into a three-level tree: a market holds buildings in build_list, and each
 * building holds floors in floor_list. Each level extends StringBean and answers getString with
 * its own name, so any level can be passed where a StringBean label is read.
 */
package com.belromex.bfindstore.bean

import com.google.gson.annotations.SerializedName
import com.belromex.common.bean.StringBean

data class MarketBuildingInfo(
    @SerializedName("build_list")
    val buildList: List<Build>,
    @SerializedName("market_id")
    val marketId: Int,
    @SerializedName("market_name")
    val marketName: String
): StringBean(){
    override fun getString(): String {
        return marketName
    }
    /**
     * Unlike the snake_case keys around it, parentId is bound to the capitalised ParentId key, so
     * Gson fills it only when the JSON uses that exact case.
     */
    data class Build(
        @SerializedName("build_id")
        val buildId: Int,
        @SerializedName("build_name")
        val buildName: String,
        @SerializedName("floor_list")
        val floorList: List<Floor>,
        @SerializedName("ParentId")
        val parentId: Int
    ): StringBean(){
        override fun getString(): String {
            return buildName
        }
        data class Floor(
            @SerializedName("floor_id")
            val floorId: Int,
            @SerializedName("floor_name")
            val floorName: String,
            @SerializedName("ParentId")
            val parentId: Int
        ): StringBean(){
            override fun getString(): String {
                return floorName
            }
        }
    }
}
