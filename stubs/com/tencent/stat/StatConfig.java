package com.tencent.stat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MTA statistics settings, which are not rebuilt: it holds what it is given;
 * custom properties answer what the store holds, null when nothing was set.
 */
public final class StatConfig {

    public static final Map<String, String> customProperties = new HashMap<>();
    public static String installChannel;
    public static boolean autoExceptionCaught = true;
    public static String customUserId;

    private StatConfig() {
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static String getCustomProperty(Context context, String key) {
        return customProperties.get(key);
    }
}
