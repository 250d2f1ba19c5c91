/*
 * Stand-in for the Tencent IM TUIKit (a service SDK that is not rebuilt here): the result callback of a
 * TUIKit call.
 */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
