package com.belromex.common.bean

/** A comment typed in the live room, posted on EventBus. */
data class TextBean(val content: String)
