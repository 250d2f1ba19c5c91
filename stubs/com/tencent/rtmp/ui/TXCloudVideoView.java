/* Stand-in for the Tencent LiteAV video view (a renderer): an empty view the player draws nothing on. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void onDestroy() {
    }
}
