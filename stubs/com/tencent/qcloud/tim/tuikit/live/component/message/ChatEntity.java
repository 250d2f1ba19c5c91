/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): one line of the room's chat. */
package com.tencent.qcloud.tim.tuikit.live.component.message;

public class ChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
