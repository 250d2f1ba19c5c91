/*
 * Stand-in for the Tencent IM TUIKit (a service SDK that is not rebuilt here): the app-wide IM entry with the
 * members the app calls. No IM server is reached, so no session event arrives from outside; logout ends the
 * (absent) session and reports success.
 */
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void addIMEventListener(IMEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void logout(IUIKitCallBack callback) {
        if (callback != null) callback.onSuccess(null);
    }
}
