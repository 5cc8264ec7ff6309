package cn.zaldenix.jiufenban.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;

public final class GlideHelper {

    /**
     * The class holds only static helpers, and this constructor prevents instances.
     */
    private GlideHelper() {
    }

    public static AppRequestManager withContext(Context context) {
        // Each with* method casts the manager returned by e_2 to AppRequestManager. If a manager
        // of any other type is returned, this throws ClassCastException.
        return (AppRequestManager) com.bumptech.glide.e_2.c(context);
    }

    public static AppRequestManager withActivity(Activity activity) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(activity);
    }

    public static AppRequestManager withFragmentActivity(FragmentActivity activity) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(activity);
    }

    public static AppRequestManager withFragment(Fragment fragment) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(fragment);
    }

    public static AppRequestManager withSupportFragment(
            final android.support.v4.app.Fragment fragment) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(fragment);
    }

    public static AppRequestManager withView(View view) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(view);
    }

    @Nullable
    public static File getCacheFile(Context context) {
        // Returns null when e_2 yields null, as the annotation allows.
        return com.bumptech.glide.e_2.a(context);
    }

    @Nullable
    public static File getCacheFileNamed(Context context, String name) {
        return com.bumptech.glide.e_2.a(context, name);
    }

    public static com.bumptech.glide.e_2 getGlide(Context context) {
        return com.bumptech.glide.e_2.b(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(com.bumptech.glide.e_2 glide) {
        // setGlide and tearDownGlide are meant for tests only, as the annotations mark.
        com.bumptech.glide.e_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        com.bumptech.glide.e_2.a();
    }
}
