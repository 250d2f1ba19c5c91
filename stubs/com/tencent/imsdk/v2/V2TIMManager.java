/*
 * Stand-in for the Tencent IM SDK (V2TIM, a service SDK that can't run here): an in-process IM with one
 * logged-in user, the groups joined and the messages sent. What the other members of a room do arrives
 * through receiveGroupTextMessage / memberEnter / memberLeave, as the service would deliver it.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.LinkedHashSet;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    /** The IM error "not logged in". */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private String loginUser;
    private final Set<String> groups = new LinkedHashSet<String>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<V2TIMSimpleMsgListener>();
    private V2TIMGroupListener groupListener;
    private final List<V2TIMMessage> sent = new ArrayList<V2TIMMessage>();
    private int msgSeq;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        groups.clear();
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** Profiles of the users named (ids only: the stand-in keeps no nicknames); needs a login. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> infos = new ArrayList<V2TIMUserFullInfo>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.userID = id;
            infos.add(info);
        }
        callback.onSuccess(infos);
    }

    /** Joins a group; error 10013 when already a member, 6014 without a login. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (!groups.add(groupID)) {
            callback.onError(10013, "already group member");
        } else {
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groups.remove(groupID);
        if (callback != null) callback.onSuccess();
    }

    /** Sends a text to a joined group (the sender's own listeners do not receive it, as with the service). */
    public V2TIMMessage sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null || !groups.contains(groupID)) {
            if (callback != null) callback.onError(loginUser == null ? ERR_SDK_NOT_LOGGED_IN : 10007, "not a group member");
            return null;
        }
        V2TIMMessage msg = new V2TIMMessage("m" + (++msgSeq), groupID, loginUser, text);
        sent.add(msg);
        if (callback != null) callback.onSuccess(msg);
        return msg;
    }

    /** The texts sent to a group so far. */
    public List<String> getSentTexts(String groupID) {
        List<String> out = new ArrayList<String>();
        for (V2TIMMessage m : sent) if (m.groupID.equals(groupID)) out.add(m.text);
        return out;
    }

    public Set<String> getJoinedGroups() {
        return Collections.unmodifiableSet(groups);
    }

    /** The service delivering another member's text in a group. */
    public void receiveGroupTextMessage(String groupID, V2TIMGroupMemberInfo sender, String text) {
        String id = "r" + (++msgSeq);
        for (V2TIMSimpleMsgListener l : new ArrayList<V2TIMSimpleMsgListener>(msgListeners)) {
            l.onRecvGroupTextMessage(id, groupID, sender, text);
        }
    }

    /** The service reporting members who entered a group. */
    public void memberEnter(String groupID, List<V2TIMGroupMemberInfo> members) {
        if (groupListener != null) groupListener.onMemberEnter(groupID, members);
    }

    public void memberLeave(String groupID, V2TIMGroupMemberInfo member) {
        if (groupListener != null) groupListener.onMemberLeave(groupID, member);
    }
}
