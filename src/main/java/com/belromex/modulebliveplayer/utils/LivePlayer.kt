package com.belromex.modulebliveplayer.utils

import android.os.Bundle

/**
 * A pull-stream live player: a play URL with its activity type, a render mode, a cache strategy,
 * and a callback for its events.
 */
interface LivePlayer {

    interface OnLivePlayerCallback {
        fun onPlayEvent(event: Int, param: Bundle?)
        fun onNetStatus(bundle: Bundle?)
        fun onPlayStart(code: Int)
        fun onPlayStop()
        fun onFetchURLSuccess(url: String?)
        fun onFetchURLFailure()
        fun onFetchURLStart()
    }

    fun setOnLivePlayerCallback(callback: OnLivePlayerCallback?)

    /** 0: fill the view; 1: fit the picture in it. */
    fun setRenderMode(renderMode: Int)

    /** 1: fast (1 s cache); 2: smooth (5 s); 3: automatic (1 to 5 s). */
    fun setCacheStrategy(cacheStrategy: Int)

    /** type 1: live play (RTMP or FLV, told by the URL); 2: low-latency RTMP. */
    fun setPlayURL(type: Int, url: String)

    fun startPlay()

    fun stopPlay()

    fun destroy()
}
