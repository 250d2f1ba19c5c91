package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName
import com.belromex.res.bean.BannerBean

/**
 * 首页的数据
 */
data class HomeDataBean(
        @SerializedName("part1")
        val part1: List<BannerBean>,
        @SerializedName("part2")
        val part2: MutableList<Part2>,
        @SerializedName("part3")
        val part3: MutableList<HomeMainInfo.NoticeInfo.Note>,
        @SerializedName("part4")
        val part4: MutableList<BannerBean>,
        @SerializedName("part5")
        val part5: MutableList<BannerBean>,
        @SerializedName("part6")
        val part6: List<Part6>,
        @SerializedName("part7")
        val part7: List<StoreBean>,
        @SerializedName("part8")
        val part8: MutableList<Part8>
)
