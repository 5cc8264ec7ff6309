/*
 * Application class for every process of the app. It supplies the React Native host with two
 * packages and developer support off, and installs MultiDex in attachBaseContext before onCreate
 * runs. onCreate registers a ReactMarker listener that times the JS bundle load, then initializes
 * SoLoader. Only in the main process does it configure Bugly crash reporting and upgrade checks,
 * read the install channel with Walle, and start MTA statistics. Last, in every process, it
 * installs an uncaught-exception handler that wraps the previous one.
 */
package cn.zaldenix.jiufenban;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.zaldenix.jiufenban.react.AppReactPackage;
import cn.zaldenix.jiufenban.react.ExtraReactPackage;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class MainApplication extends MultiDexApplication implements ReactApplication {

    /**
     * Set once, when the class is initialized, to wall-clock time in milliseconds.
     */
    public static final long startTime = System.currentTimeMillis();

    /**
     * Built together with the application; getReactNativeHost returns this same instance on every
     * call.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Always false, whatever BuildConfig.DEBUG holds.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Packages are handed to React Native in this order: AppReactPackage, then
            // ExtraReactPackage.
            return Arrays.<ReactPackage>asList(
                    new AppReactPackage(),
                    new ExtraReactPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before SoLoader.init; one listener instance receives markers from every React
        // instance.
        ReactMarker.addListener(new ReactMarker.MarkerListener() {

            // Zero means no marker has been seen yet.
            private long jsBundleLoadStart = 0;
            private HashMap<String, Number> markerStarts = new HashMap<>();

            @Override
            public void logMarker(ReactMarkerConstants markerConst, @Nullable String markerTag, int instanceKey) {
                // Whichever marker arrives first starts the "jsBundleLoad" custom event, and
                // CONTENT_APPEARED ends it. If CONTENT_APPEARED is the first marker, both happen
                // in the same call.
                if (jsBundleLoadStart == 0) {
                    jsBundleLoadStart = System.currentTimeMillis();
                    StatService.trackCustomBeginEvent(MainApplication.this, "jsBundleLoad");
                }
                if (markerConst == ReactMarkerConstants.CONTENT_APPEARED) {
                    StatService.trackCustomEndEvent(MainApplication.this, "jsBundleLoad");
                }
                String name = markerConst.toString();
                // Names containing "_CONSTANTS" return before the split, so they never enter
                // markerStarts.
                if (name.contains("_CONSTANTS")) return;

                // Splits at the last underscore, e.g. "RUN_JS_BUNDLE_START" gives key
                // "RUN_JS_BUNDLE" and suffix "START", so the matching "_END" marker finds the same
                // key. Names with no underscore are ignored.
                int index = name.lastIndexOf("_");
                if (index != -1) {
                    String key = name.substring(0, index);
                    String suffix = name.substring(index + 1);
                    long intervalMs;
                    if ("START".equals(suffix)) {
                        markerStarts.put(key, System.currentTimeMillis());
                    } else if ("END".equals(suffix)) {
                        // Elapsed time is now minus the start time stored under the same key by
                        // the START branch.
                        intervalMs = System.currentTimeMillis() - markerStarts.get(key).longValue();
                    }
                }
            }
        });
        // Runs in every process, before the main-process-only setup below.
        SoLoader.init(this, false);
        // The main process is the one whose name equals the package name; other processes skip
        // Bugly, Beta, Walle and MTA setup.
        if (isMainProcess()) {
            Bugly.setIsDevelopmentDevice(this, BuildConfig.DEBUG);
            Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
            // Upgrade check period is 60 * 1000 = 60000 ms, one minute; the initial delay is 1 *
            // 1000 = 1000 ms.
            Beta.upgradeCheckPeriod = 60 * 1000;
            Beta.initDelay = 1 * 1000;

            ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
            // A null result from Walle leaves the install channel unset and logs nothing.
            if (channelInfo != null) {
                String channel = channelInfo.getChannel();
                StatConfig.setInstallChannel(this, channel);
                Log.i("WalleChannelReader", channel);
            }
            // MTA does not catch exceptions itself; uncaught ones go through the handler installed
            // below.
            StatConfig.setAutoExceptionCaught(false);
            // If the stat service fails to start, the exception is printed and sent to Bugly, and
            // startup goes on.
            try {
                StatService.startStatService(this, BuildConfig.STAT_APP_KEY, "3.1.4");
            } catch (MtaSDkException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        // Report uncaught exceptions to Bugly
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // This handler runs in every process. It prints and reports the error, then passes
                // it on to the default handler installed earlier, which ends the process.
                e.printStackTrace();
                CrashReport.postCatchedException(e, t);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 初始化 MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files are loadable before any SDK is
        // set up.
        MultiDex.install(base);
    }

    /**
     * 是否主进程
     */
    boolean isMainProcess() {
        // Get current process id.
        int currentProcessId = android.os.Process.myPid();
        // Get current process name.
        String currentProcessName = "";
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks for the process whose pid matches; if none matches, the name stays "" and the
        // method returns false.
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == currentProcessId) {
                currentProcessName = processInfo.processName;
                break;
            }
        }
        // Return whether the package name equals the current process name.
        return getPackageName().equals(currentProcessName);
    }
}
