package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;

/**
 * Adapter for the shrunk name of Glide: it holds a Glide, and its static members hand on to
 * Glide's (with, getPhotoCacheDir, get, init, tearDown).
 */
public final class e_2 {

    private static e_2 current;

    private final Glide glide;

    private e_2(Glide glide) {
        this.glide = glide;
    }

    public static RequestManager c(Context context) {
        return Glide.with(context);
    }

    public static RequestManager a(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager a(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager a(android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager a(android.support.v4.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager a(View view) {
        return Glide.with(view);
    }

    public static File a(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static File a(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    public static synchronized e_2 b(Context context) {
        Glide glide = Glide.get(context);
        if (current == null || current.glide != glide) {
            current = new e_2(glide);
        }
        return current;
    }

    public static synchronized void a(e_2 glide) {
        Glide.init(glide.glide);
        current = glide;
    }

    public static synchronized void a() {
        Glide.tearDown();
        current = null;
    }
}
