/* Stand-in for the Tencent IM SDK (V2TIM, a service SDK): a sent message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String msgID;
    final String groupID;
    final String sender;
    final String text;

    V2TIMMessage(String msgID, String groupID, String sender, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.text = text;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }
}
