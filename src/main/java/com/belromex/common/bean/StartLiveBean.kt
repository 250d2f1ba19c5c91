package com.belromex.common.bean

import java.io.Serializable

/** A live room as the audience enters it. */
data class StartLiveBean(
    val liveId: Int,
    val roomNo: Int,
    val dragUrl: String?,
    val shopId: Int,
    val shopName: String,
    val headImg: String?,
    val fansNum: Int,
    var isAttent: Boolean,
    val userList: List<User>
) : Serializable
