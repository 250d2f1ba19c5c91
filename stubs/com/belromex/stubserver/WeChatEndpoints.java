/*
 * Stand-in for WeChat's sns API (an outside service, reached through the stand-in's https proxy): the
 * OAuth code exchange and the user info that the app's WeChat entry asks for, from the seed's "wx_users".
 */
package com.belromex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.str;

final class WeChatEndpoints {

    private WeChatEndpoints() {
    }

    static void register() {
        StubServer.register("sns/oauth2/access_token", WeChatEndpoints::accessToken);
        StubServer.register("sns/userinfo", WeChatEndpoints::userInfo);
    }

    /** Exchanges the code WeChat gave the app for an access token of that WeChat user. */
    static JsonElement accessToken(Map<String, String> f) {
        JsonObject user = find("wx_users", "code", str(f, "code"));
        if (user == null || !"authorization_code".equals(str(f, "grant_type"))) return wxError(40029, "invalid code");
        String token = "AT" + user.get("openid").getAsString() + System.nanoTime();
        user.addProperty("access_token", token);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("expires_in", 7200);
        r.addProperty("openid", user.get("openid").getAsString());
        r.addProperty("scope", "snsapi_userinfo");
        return r;
    }

    /** The user's profile, for a token that this stand-in issued to that openid. */
    static JsonElement userInfo(Map<String, String> f) {
        JsonObject user = find("wx_users", "openid", str(f, "openid"));
        if (user == null || !user.has("access_token") || !user.get("access_token").getAsString().equals(str(f, "access_token"))) {
            return wxError(40001, "invalid credential, access_token is invalid");
        }
        JsonObject r = new JsonObject();
        for (String key : new String[]{"openid", "nickname", "sex", "headimgurl", "unionid"}) r.add(key, user.get(key));
        return r;
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", code);
        r.addProperty("errmsg", msg);
        return r;
    }
}
