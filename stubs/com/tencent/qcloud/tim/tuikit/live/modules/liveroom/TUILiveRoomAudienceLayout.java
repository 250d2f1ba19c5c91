/*
 * Stand-in for the customised Tencent TUIKit live audience layout (a live-room UI SDK with TRTC video that
 * can't run here): a plain panel with the room, the fans, the audience, the chat, and the close, goods and
 * follow buttons (tags "close", "shop", "attention") that call the delegate as the customised layout does.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;

import java.util.ArrayList;

public class TUILiveRoomAudienceLayout extends LinearLayout {

    public interface TUILiveRoomAudienceDelegate {
        void onClose();

        void onError(int errorCode, String errorMessage);

        void onClickShop();

        void onClickAttention();
    }

    private TUILiveRoomAudienceDelegate delegate;
    private final TextView info;
    private final Button attention;
    private final LinearLayout chat;
    private int roomId;

    public TUILiveRoomAudienceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        addView(info);
        attention = button("attention", "关注");
        attention.setOnClickListener(v -> {
            if (delegate != null) delegate.onClickAttention();
        });
        button("shop", "商品").setOnClickListener(v -> {
            if (delegate != null) delegate.onClickShop();
        });
        button("close", "关闭").setOnClickListener(v -> {
            if (delegate != null) delegate.onClose();
        });
        chat = new LinearLayout(context);
        chat.setOrientation(VERTICAL);
        chat.setTag("chat");
        addView(chat);
    }

    private Button button(String tag, String text) {
        Button b = new Button(getContext());
        b.setTag(tag);
        b.setText(text);
        addView(b);
        return b;
    }

    public void initWithRoomId(FragmentManager fragmentManager, int roomId, String anchorId, boolean useCdn, String cdnURL,
                               String fansNum, ArrayList<TRTCLiveRoomDef.TRTCLiveUserInfo> userList, boolean attent) {
        this.roomId = roomId;
        StringBuilder audience = new StringBuilder();
        for (TRTCLiveRoomDef.TRTCLiveUserInfo u : userList) audience.append(' ').append(u.userName);
        info.setText("房间 " + roomId + " 主播 " + anchorId + " 粉丝 " + fansNum + " 观众" + audience);
        setAttention(attent);
    }

    public void setLiveRoomAudienceDelegate(TUILiveRoomAudienceDelegate delegate) {
        this.delegate = delegate;
    }

    public void setAttention(boolean attent) {
        attention.setText(attent ? "已关注" : "关注");
    }

    /** Sends a text to the room's chat (shown in the list). */
    public void sendText(String text) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.WHITE);
        line.setText(text);
        chat.addView(line);
    }

    public int getRoomId() {
        return roomId;
    }

    /** Leaving the room as the back key does: the delegate's onClose. */
    public void onBackPressed() {
        if (delegate != null) delegate.onClose();
    }
}
