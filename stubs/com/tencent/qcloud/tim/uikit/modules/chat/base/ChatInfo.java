/*
 * Stand-in for the Tencent IM TUIKit (a service SDK, not served): the chat target handed to the chat screen.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private int type = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** 1 one-to-one chat, 2 group chat. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
