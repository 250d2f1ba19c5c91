/* Stand-in for the Tencent TUIKit live room (TRTC, an audio/video service): keeps the remote-audio mute state. */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl;

import android.content.Context;

public class TRTCLiveRoomImpl {
    private static final TRTCLiveRoomImpl INSTANCE = new TRTCLiveRoomImpl();
    private boolean remoteAudioMuted;

    public static TRTCLiveRoomImpl sharedInstance(Context context) {
        return INSTANCE;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }
}
