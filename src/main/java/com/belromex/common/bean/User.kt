package com.belromex.common.bean

import java.io.Serializable

/** A member in a live room. */
data class User(val userId: Int, val nickName: String, val headImg: String?) : Serializable
