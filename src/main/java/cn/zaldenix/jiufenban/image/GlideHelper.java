/*
 * Static entry points to Glide. Each with* overload passes its argument to the matching Glide.with
 * overload and returns the result typed as AppRequestManager. The cache helpers delegate to
 * Glide.getPhotoCacheDir, and getGlide returns the global Glide instance. setGlide and
 * tearDownGlide replace or clear that global instance for tests. The class holds no state.
 */
package cn.zaldenix.jiufenban.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideHelper {

    /**
     * Private, so the class cannot be instantiated.
     */
    private GlideHelper() {
    }

    public static AppRequestManager withContext(Context context) {
        // Each with* method casts the manager returned by Glide to AppRequestManager. If a manager
        // of any other type is returned, this throws ClassCastException.
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager withActivity(Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager withFragmentActivity(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager withFragment(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager withSupportFragment(
            final android.support.v4.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager withView(View view) {
        return (AppRequestManager) Glide.with(view);
    }

    @Nullable
    public static File getCacheFile(Context context) {
        // Returns null when Glide yields null, as the annotation allows.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getCacheFileNamed(Context context, String name) {
        // Returns the directory with the given name under the app cache; like getCacheFile, it may
        // be null.
        return Glide.getPhotoCacheDir(context, name);
    }

    public static Glide getGlide(Context context) {
        // Returns Glide's process-wide singleton, building it on first use.
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        // Replaces the global Glide instance that getGlide and the with* methods use;
        // tearDownGlide clears it.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Clears the global instance, so the next Glide call builds a new one.
        Glide.tearDown();
    }
}
