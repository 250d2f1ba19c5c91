package com.belromex.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

/**
 * Stores objects in the default MMKV as Gson JSON. getObject gives null for a missing key; a
 * String read also accepts a raw (non-JSON) stored string.
 */
public final class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();
    private final Gson gson = new Gson();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    /** The default MMKV (looked up on each call, after MMKV.initialize). */
    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    public void putObject(String key, Object value) {
        getMmkv().encode(key, gson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String stored = getMmkv().decodeString(key);
        if (stored == null) {
            return null;
        }
        try {
            return gson.fromJson(stored, clazz);
        } catch (JsonParseException e) {
            return clazz == String.class ? clazz.cast(stored) : null;
        }
    }
}
