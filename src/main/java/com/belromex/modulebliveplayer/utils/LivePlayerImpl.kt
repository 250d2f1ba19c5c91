/*
 * Wraps a TXLivePlayer that draws into videoView and reports through one optional callback.
 * setPlayURL only stores the type and URL. startPlay works out the play type from the URL's
 * scheme, starts the player and reports each step, and stopPlay and destroy undo that. isPlaying
 * guards both start and stop, so repeated calls do nothing, and player events are passed on to the
 * callback as they are.
 */
package com.belromex.modulebliveplayer.utils

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The live player on the Tencent live player (TXLivePlayer) drawing into [videoView].
 */
class LivePlayerImpl(context: Context, private val videoView: TXCloudVideoView) : LivePlayer, ITXLivePlayListener {

    private val livePlayer = TXLivePlayer(context)
    private val playConfig = TXLivePlayConfig()
    private var callback: LivePlayer.OnLivePlayerCallback? = null
    private var playURL = ""
    private var activityType = 1
    var isPlaying = false
        private set

    init {
        livePlayer.setPlayerView(videoView)
        // Registering this object as the listener is what routes onPlayEvent and onNetStatus to
        // the callback.
        livePlayer.setPlayListener(this)
    }

    override fun setOnLivePlayerCallback(callback: LivePlayer.OnLivePlayerCallback?) {
        this.callback = callback
    }

    override fun setRenderMode(renderMode: Int) {
        livePlayer.setRenderMode(renderMode)
    }

    override fun setCacheStrategy(cacheStrategy: Int) {
        when (cacheStrategy) {
            1 -> cache(true, 1f, 1f)
            2 -> cache(false, 5f, 5f)
            else -> cache(true, 1f, 5f)
        }
        // The config is applied only here, so the cache values must be set first; any value other
        // than 1 or 2, such as 0, gets the automatic 1 to 5 s range.
        livePlayer.setConfig(playConfig)
    }

    private fun cache(auto: Boolean, min: Float, max: Float) {
        playConfig.setAutoAdjustCacheTime(auto)
        playConfig.setMinAutoAdjustCacheTime(min)
        playConfig.setMaxAutoAdjustCacheTime(max)
    }

    override fun setPlayURL(type: Int, url: String) {
        activityType = type
        playURL = url
    }

    /** The play type the URL asks for, or -1 when it is no live URL. */
    private fun playType(): Int = when {
        playURL.startsWith("rtmp://") -> if (activityType == 2) TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC else TXLivePlayer.PLAY_TYPE_LIVE_RTMP
        (playURL.startsWith("http://") || playURL.startsWith("https://")) && playURL.contains(".flv") -> TXLivePlayer.PLAY_TYPE_LIVE_FLV
        else -> -1
    }

    override fun startPlay() {
        if (isPlaying) return
        callback?.onFetchURLStart()
        val type = playType()
        if (type < 0) {
            callback?.onFetchURLFailure()
            return
        }
        callback?.onFetchURLSuccess(playURL)
        val code = livePlayer.startPlay(playURL, type)
        // A non-zero start code leaves isPlaying false, so a later startPlay tries again.
        isPlaying = code == 0
        callback?.onPlayStart(code)
    }

    override fun stopPlay() {
        if (!isPlaying) return
        livePlayer.stopPlay(true)
        isPlaying = false
        callback?.onPlayStop()
    }

    override fun destroy() {
        stopPlay()
        videoView.onDestroy()
    }

    override fun onPlayEvent(event: Int, param: Bundle?) {
        callback?.onPlayEvent(event, param)
    }

    override fun onNetStatus(status: Bundle?) {
        callback?.onNetStatus(status)
    }
}
