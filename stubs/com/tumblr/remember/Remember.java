// Stands in for the Remember library (not served by a registry): values kept in shared preferences.
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

public final class Remember {

    private static SharedPreferences sPreferences;

    private Remember() {
    }

    public static synchronized void init(Context context, String name) {
        sPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return the value, or the fallback when there is none or init was not called
     */
    public static synchronized int getInt(String key, int fallback) {
        return sPreferences == null ? fallback : sPreferences.getInt(key, fallback);
    }

    public static synchronized void putInt(String key, int value) {
        if (sPreferences != null) {
            sPreferences.edit().putInt(key, value).apply();
        }
    }
}
