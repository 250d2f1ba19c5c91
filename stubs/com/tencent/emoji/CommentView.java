/* Stand-in for com.tencent.emoji.CommentView (an emoji comment-input view, not served): a text box and a send button. */
package com.tencent.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CommentView extends LinearLayout {

    public interface OnComposeOperationDelegate {
        void onSendText(String text);

        void onSendImageClicked(View v);

        void onSendLocationClicked(View v);

        void onSendVoice(String voiceFile, int voiceDuration);
    }

    private OnComposeOperationDelegate delegate;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
        send.setOnClickListener(v -> {
            if (delegate != null) delegate.onSendText(input.getText().toString());
            input.setText("");
        });
    }

    public void setOperationDelegate(OnComposeOperationDelegate delegate) {
        this.delegate = delegate;
    }

    /** The emoji panel is never open in the stand-in. */
    public boolean getEmojiVisibility() {
        return false;
    }
}
