/*
 * Id and URL the server returns for an uploaded image.
 */
package com.belromex.common.bean

data class ImageUploadResult(val img_id: Int, val img_url: String)
