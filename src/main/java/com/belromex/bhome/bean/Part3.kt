/*
 * A note record with date, id, title and numeric type, each field bound to its snake_case JSON key
 * by Gson.
 */
package com.belromex.bhome.bean

import com.google.gson.annotations.SerializedName

data class Part3(
        @SerializedName("create_date")
        val createDate: String,
        @SerializedName("note_id")
        val noteId: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("type_id")
        val typeId: Int
)
