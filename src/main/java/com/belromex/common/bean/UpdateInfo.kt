/*
 * The update check's reply: version number, download URL and content text.
 */
package com.belromex.common.bean

data class UpdateInfo(val version_no: String, val download_url: String, val content: String)
