package com.tencent.stat;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the MTA statistics service, which is not rebuilt: each call is kept in memory, as
 * its name followed by its arguments, and nothing is sent anywhere.
 */
public final class StatService {

    public static final List<List<Object>> calls = new ArrayList<>();

    private StatService() {
    }

    private static void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public static void startStatService(Context context, String appKey, String sdkVersion)
            throws MtaSDkException {
        if (appKey == null || appKey.isEmpty() || !"3.1.4".equals(sdkVersion)) {
            throw new MtaSDkException("MTA SDK 3.1.4 needs an app key, got " + appKey + " for " + sdkVersion);
        }
        record("startStatService", appKey, sdkVersion);
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void onStop(Context context) {
        record("onStop");
    }

    public static void trackBeginPage(Context context, String page) {
        record("trackBeginPage", page);
    }

    public static void trackEndPage(Context context, String page) {
        record("trackEndPage", page);
    }

    public static void reportCustomProperty(Context context, JSONObject properties) {
        record("reportCustomProperty", properties.toString());
    }

    public static void trackCustomEvent(Context context, String name, String... args) {
        record("trackCustomEvent", name, Arrays.asList(args));
    }

    public static void trackCustomBeginEvent(Context context, String name, String... args) {
        record("trackCustomBeginEvent", name, Arrays.asList(args));
    }

    public static void trackCustomEndEvent(Context context, String name, String... args) {
        record("trackCustomEndEvent", name, Arrays.asList(args));
    }

    public static void trackCustomKVEvent(Context context, String name, Properties properties) {
        record("trackCustomKVEvent", name, properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String name, Properties properties) {
        record("trackCustomBeginKVEvent", name, properties);
    }

    public static void trackCustomEndKVEvent(Context context, String name, Properties properties) {
        record("trackCustomEndKVEvent", name, properties);
    }
}
