/* Stand-in for the Tencent IM SDK (V2TIM, a service SDK): a user's id and nickname. */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
