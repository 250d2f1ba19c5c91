/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): its screen-size helper. */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
