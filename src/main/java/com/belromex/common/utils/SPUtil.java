/*
 * Stores objects in the private share_data preferences file. saveObjectExt writes them with
 * ObjectOutputStream and then Base64, and readObjectExt reverses both steps. Only classes that
 * implement Serializable, down through every field they reach, survive the round trip. Failures
 * are printed and either skip the save or yield null.
 */
package com.belromex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in the app's SharedPreferences, Java-serialised and Base64-encoded.
 */
public final class SPUtil {
    /**
     * Both methods open this same file; renaming it orphans every value saved before.
     */
    private static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    /** Saves the object under key; an object that cannot be serialised is not saved. */
    public static void saveObjectExt(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // apply() writes to disk in the background, but a read right after it already sees the
            // new value in memory.
            sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object saved under key, or null. */
    public static Object readObjectExt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            // Bytes from a class whose serialised form has since changed fail with an IOException
            // such as InvalidClassException, so the caller gets null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
