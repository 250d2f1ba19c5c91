/*
 * Stand-in for the Tencent LiteAV live player (a renderer that can't run here): checks the URL against the
 * play type as the SDK does, keeps the playing state and reports the begin event; it decodes and draws nothing.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    /** TXLiveConstants.PLAY_EVT_PLAY_BEGIN */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** 0 on success; -1 for an empty URL, -2 for a URL that does not fit the type. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        boolean rtmp = playUrl.startsWith("rtmp://");
        boolean flv = (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv");
        if ((playType == PLAY_TYPE_LIVE_FLV && !flv) || (playType != PLAY_TYPE_LIVE_FLV && !rtmp)) return -2;
        url = playUrl;
        playing = true;
        if (listener != null) listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayUrl() {
        return url;
    }
}
