/*
 * Declares callbacks for store and short-video clicks in the video module.
 */
package com.belromex.bhome.adapter

interface OnVideoModuleClickListener {
    fun onStoreClick()
    fun onShortVideoClick()
}
