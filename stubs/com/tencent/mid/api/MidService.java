package com.tencent.mid.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the MID device-id service: an id made once and kept in the app's preferences.
 */
public final class MidService {

    private MidService() {
    }

    public static synchronized String getMid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mid", Context.MODE_PRIVATE);
        String mid = preferences.getString("mid", null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("mid", mid).apply();
        }
        return mid;
    }
}
