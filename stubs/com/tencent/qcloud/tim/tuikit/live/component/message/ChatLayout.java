/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): the room's chat list, one text line per message. */
package com.tencent.qcloud.tim.tuikit.live.component.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatLayout extends LinearLayout {
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addMessageToList(ChatEntity entity) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.WHITE);
        line.setText(entity.getSenderName() + ": " + entity.getContent());
        addView(line);
    }
}
