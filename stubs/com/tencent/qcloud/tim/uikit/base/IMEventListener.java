/*
 * Stand-in for the Tencent IM TUIKit (a service SDK that is not rebuilt here): the listener of IM session
 * events; only the kick-out event the app handles.
 */
package com.tencent.qcloud.tim.uikit.base;

public class IMEventListener {
    /** Called when the same account logs in elsewhere. */
    public void onForceOffline() {
    }
}
