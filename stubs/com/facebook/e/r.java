package com.facebook.e;

import android.content.Context;

import com.facebook.soloader.SoLoader;

/**
 * Adapter for the shrunk name of SoLoader: a(Context, boolean) is SoLoader.init.
 */
public final class r {

    private r() {
    }

    public static void a(Context context, boolean nativeExopackage) {
        SoLoader.init(context, nativeExopackage);
    }
}
