/*
 * Reads and writes the private preferences file xlab through Xlab's stored context, reopened on
 * each call, so Xlab.onCreate must run first.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallavik.Xlab;

public class SPUtils {

    private static SharedPreferences getSP() {
        return Xlab.getContext().getSharedPreferences("xlab", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getSP().getLong(key, defValue);
    }

    public static void put(String key, long value) {
        // apply() updates memory at once and writes to disk later.
        getSP().edit().putLong(key, value).apply();
    }
}
