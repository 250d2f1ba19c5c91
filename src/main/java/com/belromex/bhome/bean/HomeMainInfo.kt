/*
 * Describes the home screen's JSON payload as Kotlin data classes that Gson fills by reflection.
 * The top-level object holds eight sections, keyed part1 to part8. Each section pairs one or more
 * lists with its own sortnum. The @SerializedName strings, not the property names, must match the
 * server keys. Renaming a property is harmless, but editing an annotation string drops that field
 * from parsing.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName
import com.belromex.res.bean.BannerBean
import java.io.Serializable

/**
 * Sections part1, part3 and part5 share the AdModule shape, so their JSON must all use adver_list
 * plus sortnum. Every section carries its sortnum as a plain Int; nothing here orders the sections
 * by it, which leaves ordering to whoever reads this object.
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
    val promotionAdModule: AdModule, //促销广告模块
    @SerializedName("part6")
    val videoModule: VideoModule, //原创视频广告
    @SerializedName("part7")
    val noticeModule: NoticeInfo,
    @SerializedName("part8")
    val liveModule: LiveDatas)
{

    /**
     * 公告内容区
     */
    data class NoticeInfo(
        @SerializedName("note_list") val noteList: List<Note>,
        @SerializedName("sortnum") val sortNum: Int
    ) {
        /**
         * createDate stays a raw String, so any date formatting or comparison has to parse it
         * first.
         */
        data class Note(
            @SerializedName("create_date") val createDate: String,
            @SerializedName("note_id") val noteId: Int,
            @SerializedName("title") val title: String,
            @SerializedName("type_id") val typeId: Int
        )
    }


    /**
     * 广告内容区
     */
    data class AdModule(
        @SerializedName("adver_list") val adList: List<BannerBean>,
        @SerializedName("sortnum") val sortNum: Int
    )


    /**
     * 商品专区广告模块
     */
    data class CommodityZoneModule(
        @SerializedName("navbar_list") val commodityZoneInfoList: List<CommodityZoneInfo>,
        @SerializedName("sortnum") val sortNum: Int
    ) {
        /**
         * All text and image fields pass through unchanged as Strings. typeId is the only numeric
         * value, kept as an Int.
         */
        data class CommodityZoneInfo(
            @SerializedName("nav_img") val navImg: String,
            @SerializedName("navbar_desc") val navBarDesc: String,
            @SerializedName("navbar_name") val navBarName: String,
            @SerializedName("type_id") val typeId: Int
        )
    }


    /**
     * 分类模块
     */
    data class CategoryModule(
        @SerializedName("group_list") val categoryList: List<CategoryGroupInfo>,
        @SerializedName("sortnum") val sortNum: Int
    ) {
        /**
         * Of the classes here, only this one implements Serializable. Its fields are all Strings
         * and Ints, so Java serialization can copy it whole, while the other classes cannot be
         * passed that way as they stand.
         */
        data class CategoryGroupInfo(
            @SerializedName("desc") val desc: String,
            @SerializedName("enname") val enName: String,
            @SerializedName("name") val name: String,
            @SerializedName("showimg") val showImg: String,
            @SerializedName("type_id") val typeId: Int
        ): Serializable
    }

    /**
     * 直播模块
     */
    data class LiveDatas(
        @SerializedName("live_list") val liveList: List<LiveData>,
        @SerializedName("sortnum") val sortNum: Int) {
        /**
         * 直播数据
         */
        data class LiveData(
            @SerializedName("end_time") val endTime: String,
            @SerializedName("live_id") val liveId: Int,
            @SerializedName("live_img") val liveImg: String,
            @SerializedName("live_name") val liveName: String,
            @SerializedName("room_no") val roomNo: String,
            @SerializedName("shop_id") val shopId: Int,
            @SerializedName("start_time") val startTime: String,
            @SerializedName("type_id") val typeId: Int
        )
    }

    /**
     * 视频模块
     */
    data class VideoModule(
        @SerializedName("shop_list") val shopList: List<ShopInfo>,
        @SerializedName("video_list") val videoList: List<ShortVideo>,
        @SerializedName("adver_list") val bannerInfoList: List<BannerBean>, // 视频下图片滚动广告
        @SerializedName("sortnum") val sortNum: Int
    ) {
        /**
         * isAttent and isCert arrive as Ints rather than Booleans, so callers compare the numbers
         * themselves. Each Img in imgList repeats the owning shop's shopId alongside its own
         * productId and batchNum.
         */
        data class ShopInfo(
            @SerializedName("head_img") val headImg: String,
            @SerializedName("img_list") val imgList: List<Img>,
            @SerializedName("is_attent") val isAttent: Int,
            @SerializedName("is_cert") val isCert: Int,
            @SerializedName("open_date") val openDate: String,
            @SerializedName("shop_build") val shopBuild: String,
            @SerializedName("shop_desc") val shopDesc: String,
            @SerializedName("shop_floor") val shopFloor: String,
            @SerializedName("shop_id") val shopId: Int,
            @SerializedName("shop_name") val shopName: String,
            @SerializedName("shop_style") val shopStyle: String
        ) {
            /**
             * 封面图
             */
            data class Img(
                @SerializedName("batch_num") val batchNum: Int,
                @SerializedName("product_id") val productId: Int,
                @SerializedName("shop_id") val shopId: Int,
                @SerializedName("show_img") val showImg: String
            )
        }
    }

    /**
     * This class sits directly under HomeMainInfo rather than inside VideoModule, so code refers
     * to it as HomeMainInfo.ShortVideo. viewNum and videoId are Strings, so sorting or counting by
     * them needs a numeric parse first.
     */
    data class ShortVideo(
        @SerializedName("publish_time") val publishTime: String,
        @SerializedName("video_desc") val videoDesc: String,
        @SerializedName("video_img") val videoImg: String,
        @SerializedName("video_name") val videoName: String,
        @SerializedName("video_url") val videoUrl: String,
        @SerializedName("view_num") val viewNum: String,
        @SerializedName("video_id") val videoId: String
    )


}
