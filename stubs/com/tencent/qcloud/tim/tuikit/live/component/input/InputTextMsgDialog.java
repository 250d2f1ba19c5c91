/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): the message input dialog, a text box and a send button. */
package com.tencent.qcloud.tim.tuikit.live.component.input;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendDelegate {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendDelegate delegate;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout box = new LinearLayout(context);
        final EditText input = new EditText(context);
        input.setTag("input");
        Button send = new Button(context);
        send.setTag("send");
        send.setText("发送");
        box.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        box.addView(send);
        setContentView(box);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || delegate == null) return;
            // Always false here, as the stub has no barrage switch; the library's dialog passes
            // the state of its barrage toggle.
            delegate.onTextSend(text, false);
            input.setText("");
            dismiss();
        });
    }

    public void setTextSendDelegate(OnTextSendDelegate delegate) {
        this.delegate = delegate;
    }
}
