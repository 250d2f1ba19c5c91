/*
 * Gson reads each level from its snake_case keys into these nested classes. Each class extends
 * StringBean, so a filter list can show rows of any level through getString, which returns that
 * level's name.
 */
package com.belromex.common.bean

import com.google.gson.annotations.SerializedName

/** Three-level tree of a city's markets: a market holds buildings, a building floors; a floor has gates. */
data class MarketBuildingInfo(
    @SerializedName("market_id") val marketId: Int,
    @SerializedName("market_name") val marketName: String,
    @SerializedName("build_list") val buildList: List<Build>
) : StringBean() {
    override fun getString(): String = marketName

    /**
     * A building's floors come from floor_list, and parentId is read from the capitalised ParentId
     * key rather than a snake_case one.
     */
    data class Build(
        @SerializedName("build_id") val buildId: Int,
        @SerializedName("build_name") val buildName: String,
        @SerializedName("floor_list") val floorList: List<Floor>,
        @SerializedName("ParentId") val parentId: Int
    ) : StringBean() {
        override fun getString(): String = buildName

        data class Floor(
            @SerializedName("floor_id") val floorId: Int,
            @SerializedName("floor_name") val floorName: String,
            @SerializedName("ParentId") val parentId: Int
        ) : StringBean() {
            override fun getString(): String = floorName
        }

        data class Gate(
            @SerializedName("gate_id") val gateId: Int,
            @SerializedName("gate_name") val gateName: String
        ) : StringBean() {
            override fun getString(): String = gateName
        }
    }
}
