/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK, a renderer): the floating-hearts view; counts the hearts. */
package com.tencent.qcloud.tim.tuikit.live.component.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeartLayout extends FrameLayout {
    private int favors;

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        favors++;
    }

    public int getFavorCount() {
        return favors;
    }
}
