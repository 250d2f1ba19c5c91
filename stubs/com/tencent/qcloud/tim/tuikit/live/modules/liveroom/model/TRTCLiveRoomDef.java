/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): its room definitions. */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

public class TRTCLiveRoomDef {
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String avatarUrl;
    }
}
