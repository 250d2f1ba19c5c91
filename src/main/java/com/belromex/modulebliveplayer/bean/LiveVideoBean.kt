/*
 * Describes one recorded video segment: its times, length and URL.
 */
package com.belromex.modulebliveplayer.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each camelCase property from the snake_case key in its annotation.
 */
data class LiveVideoBean(
	@SerializedName("end_time")
	val endTime: String,
	@SerializedName("start_time")
	val startTime: String,
	@SerializedName("time_len")
	val timeLen: Int,
	@SerializedName("video_url")
	val videoUrl: String
)
