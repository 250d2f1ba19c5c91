/* Stand-in for the Tencent TUIKit (IM UI) ScreenUtil: the status bar height of the system's dimension. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
