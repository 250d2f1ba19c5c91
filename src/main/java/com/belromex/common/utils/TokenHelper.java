package com.belromex.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Request tokens: the MD5 hex of the app key followed by the time or the user id. */
public final class TokenHelper {
    public static final TokenHelper INSTANCE = new TokenHelper();

    private static final String APP_KEY = "belromex-buyer-app-key";

    private TokenHelper() {
    }

    /** @param time epoch seconds */
    public String buildTokenByTime(long time) {
        return md5(APP_KEY + time);
    }

    public String buildTokenByUserId(String userId) {
        return md5(APP_KEY + userId);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
