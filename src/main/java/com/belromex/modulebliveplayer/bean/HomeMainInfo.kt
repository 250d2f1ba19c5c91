/*
 * Gson model for the home screen response: the top-level object maps the JSON keys "part1" to
 * "part6" onto three ad modules, a commodity zone module, a category module and a video module.
 * Each module pairs its list with a "sortnum" integer. Gson fills properties by their
 * @SerializedName keys, not by the Kotlin names, so a property can be renamed freely but a key
 * must match the server's spelling exactly. A key missing from the JSON can leave a non-null
 * Kotlin property null at runtime.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Parts 1, 3 and 5 share the AdModule type, so any change to AdModule or AD affects the banner,
 * commodity zone and promotion ads alike.
 */
data class HomeMainInfo(
    @SerializedName("part1")
    val bannerAd: AdModule,
    @SerializedName("part2")
    val commodityZoneModule: CommodityZoneModule,
    @SerializedName("part3")
    val commodityZoneAdModule: AdModule,
    @SerializedName("part4")
    val categoryModule: CategoryModule,
    @SerializedName("part5")
    val promotionAdModule: AdModule,
    @SerializedName("part6")
    val videoModule: VideoModule
) {
    /**
     * adList is a MutableList, so callers can add or remove ads in place on the parsed object.
     */
    data class AdModule(
        @SerializedName("adver_list")
        val adList: MutableList<AD>,
        @SerializedName("sortnum")
        val sortNum: Int
    ) {
        /**
         * Keys such as "adert_title" are kept as written because they must equal the JSON field
         * names.
         */
        data class AD(
            @SerializedName("adert_title")
            val adTitle: String,
            @SerializedName("aim_id")
            val aimId: Int,
            @SerializedName("big_img")
            val bigImg: String,
            @SerializedName("link_url")
            val linkUrl: String,
            @SerializedName("show_img")
            val showImg: String,
            @SerializedName("type_id")
            val typeId: Int
        )
    }

    data class CommodityZoneModule(

        @SerializedName("navbar_list")
        val commodityZoneInfoList: List<CommodityZoneInfo>,
        @SerializedName("sortnum")
        val sortNum: Int
    ) {
        data class CommodityZoneInfo(
            @SerializedName("nav_img")
            val navImg: String,
            @SerializedName("navbar_desc")
            val navBarDesc: String,
            @SerializedName("navbar_name")
            val navBarName: String,
            @SerializedName("type_id")
            val typeId: Int
        )
    }

    data class CategoryModule(

        @SerializedName("group_list")
        val categoryList: List<CategoryGroupInfo>,
        @SerializedName("sortnum")
        val sortNum: Int
    ) {
        /**
         * The only Serializable class in this model, so a single category entry can be passed on
         * its own, for example as an Intent extra.
         */
        data class CategoryGroupInfo(
            @SerializedName("desc")
            val desc: String,
            @SerializedName("enname")
            val enName: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("showimg")
            val showImg: String,
            @SerializedName("type_id")
            val typeId: Int
        ) : Serializable
    }

    /**
     * Holds shops and videos side by side; ShortVideo is declared at the HomeMainInfo level, not
     * inside this class.
     */
    data class VideoModule(

        @SerializedName("shop_list")
        val shopList: MutableList<ShopInfo>,
        @SerializedName("video_list")
        val videoList: MutableList<ShortVideo>,
        @SerializedName("sortnum")
        val sortNum: Int
    ) {
        /**
         * isAttent and isCert are read as Int, so callers compare numbers rather than Booleans.
         */
        data class ShopInfo(
            @SerializedName("head_img")
            val headImg: String,
            @SerializedName("img_list")
            val imgList: MutableList<Img>,
            @SerializedName("is_attent")
            val isAttent: Int,
            @SerializedName("is_cert")
            val isCert: Int,
            @SerializedName("open_date")
            val openDate: String,
            @SerializedName("shop_build")
            val shopBuild: String,
            @SerializedName("shop_desc")
            val shopDesc: String,
            @SerializedName("shop_floor")
            val shopFloor: String,
            @SerializedName("shop_id")
            val shopId: Int,
            @SerializedName("shop_name")
            val shopName: String,
            @SerializedName("shop_style")
            val shopStyle: String
        ) {
            /**
             * Each image carries its own shop_id and product_id.
             */
            data class Img(
                @SerializedName("batch_num")
                val batchNum: Int,
                @SerializedName("product_id")
                val productId: Int,
                @SerializedName("shop_id")
                val shopId: Int,
                @SerializedName("show_img")
                val showImg: String
            )
        }

    }

    /**
     * viewNum and videoId arrive as Strings, so any numeric use needs parsing first.
     */
    data class ShortVideo(
        @SerializedName("publish_time")
        val publishTime: String,
        @SerializedName("video_desc")
        val videoDesc: String,
        @SerializedName("video_img")
        val videoImg: String,
        @SerializedName("video_name")
        val videoName: String,
        @SerializedName("video_url")
        val videoUrl: String,
        @SerializedName("view_num")
        val viewNum: String,
        @SerializedName("video_id")
        val videoId: String
    )
}
