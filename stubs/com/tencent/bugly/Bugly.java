package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash and upgrade service, which is not rebuilt: it keeps in memory what
 * it is given and sends nothing anywhere.
 */
public final class Bugly {

    public static String appId;
    public static boolean developmentDevice;
    public static String userId;

    private Bugly() {
    }

    /**
     * Context and isDebug are ignored here, while Bugly uses isDebug to turn on verbose logging.
     */
    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void setUserId(Context context, String userId) {
        Bugly.userId = userId;
    }
}
