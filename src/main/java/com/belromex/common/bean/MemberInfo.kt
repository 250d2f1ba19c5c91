package com.belromex.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The logged-in member, as the server sends it (stored under "userInfo"). is_cert: 0 in review, 1 passed,
 * 2 failed, 3 not submitted; user_sex: 0 secret, 1 female, 2 male. The two flags are read as is_cert() and
 * is_autopay().
 */
data class MemberInfo(
    val user_id: Int,
    val user_no: String,
    var nick_name: String,
    var head_img: String,
    val mobile: String?,
    val user_score: Int,
    @SerializedName("is_cert") private val isCert: Int,
    @SerializedName("is_autopay") private val isAutopay: Boolean,
    var user_sex: Int,
    var birthday: String,
    val real_name: String?,
    val face_img: String?,
    val exp_addr: String?
) : Serializable {
    fun is_cert(): Int = isCert

    fun is_autopay(): Boolean = isAutopay
}
