/* Stand-in for the Tencent IM SDK (V2TIM, a service SDK): a user's profile. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
}
