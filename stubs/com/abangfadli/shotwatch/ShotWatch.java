package com.abangfadli.shotwatch;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Stand-in for the screenshot watcher: while registered, it observes MediaStore's images, and a
 * new image whose path or name holds "screenshot" calls the listener.
 */
public final class ShotWatch {

    public interface Listener {
        void onScreenShotTaken();
    }

    private final ContentResolver resolver;
    private final ContentObserver observer;

    public ShotWatch(final ContentResolver resolver, final Listener listener) {
        this.resolver = resolver;
        this.observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (uri != null && isScreenshot(uri)) {
                    listener.onScreenShotTaken();
                }
            }
        };
    }

    public void register() {
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        resolver.unregisterContentObserver(observer);
    }

    private boolean isScreenshot(Uri uri) {
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            if (cursor.moveToFirst()) {
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    String value = cursor.getString(column);
                    if (value != null && value.toLowerCase(Locale.US).contains("screenshot")) {
                        return true;
                    }
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
