/*
 * Makes a lib folder in the cache directory and records it as nativeLibraryDir. This must happen
 * before MainApplication.onCreate runs, which is why super.onCreate comes last.
 */
package cn.zaldenix.jiufenban;

import java.io.File;

/**
 * The host's part under Robolectric, which picks this class by its name: on a device the app's
 * native library folder always exists, and SoLoader.init reads it; Robolectric gives none.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        File libraries = new File(getCacheDir(), "lib");
        libraries.mkdirs();
        getApplicationInfo().nativeLibraryDir = libraries.getPath();
        super.onCreate();
    }
}
