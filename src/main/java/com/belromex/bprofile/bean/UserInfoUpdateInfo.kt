/*
 * Bundles a user's id, nickname, birthday and sex, with names left unannotated.
 */
package com.belromex.bprofile.bean

data class UserInfoUpdateInfo(
    val user_id: Int,
    val nickname: String,
    val birthday: String,
    val sex: Int
)
