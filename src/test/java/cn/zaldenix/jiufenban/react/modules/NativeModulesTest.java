/*
 * Robolectric tests of the AppKit and ActionSheet native modules. The modules are built as React
 * Native builds them, from MainApplication's host packages, on a ReactApplicationContext whose
 * CatalystInstance is a deep-stubbed mock. Stat calls are read from StatService.calls and device
 * events from a mocked RCTDeviceEventEmitter. Screenshots are simulated by inserting rows into the
 * Media provider. setUp builds a new context and clears marker listeners and recorded calls, so
 * each test sees only its own calls.
 */
package cn.zaldenix.jiufenban.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.doReturn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import cn.zaldenix.jiufenban.MainActivity;
import cn.zaldenix.jiufenban.MainApplication;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.tencent.bugly.Bugly;
import com.tencent.mid.api.MidService;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebSettings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {

    /** Plays MediaStore: inserted images are kept and announced, and read back by their uri. */
    public static class Media extends ContentProvider {
        private final List<ContentValues> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /**
         * Ids are 1-based list positions, so the second insert returns uri/2. notifyChange on that
         * uri lets content observers see each new image.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            images.add(values);
            Uri image = ContentUris.withAppendedId(uri, images.size());
            getContext().getContentResolver().notifyChange(image, null);
            return image;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An id of 2 reads images.get(1). The cursor has one row holding each projected
            // column, and a column never inserted comes back null.
            ContentValues image = images.get((int) ContentUris.parseId(uri) - 1);
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = image.get(projection[i]);
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ReactApplicationContext context;
    private RCTDeviceEventEmitter emitter;

    @Before
    public void setUp() {
        context = new ReactApplicationContext(app);
        // Deep stubs keep other catalyst calls from returning null; only getJSModule for the event
        // emitter is pinned to the mock that tests verify.
        CatalystInstance catalyst = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
        emitter = mock(RCTDeviceEventEmitter.class);
        doReturn(emitter).when(catalyst).getJSModule(RCTDeviceEventEmitter.class);
        context.initializeWithInstance(catalyst);
        // The app's start-up leaves marker listeners and stat calls behind, and clearing both
        // means asserts see only what the test itself caused.
        ReactMarker.clearMarkerListeners();
        StatService.calls.clear();
    }

    /** The module of that name, created as React Native does from the packages of the app's host. */
    @SuppressWarnings("unchecked")
    private <T> T module(String name) throws Exception {
        // getPackages is protected in ReactNativeHost, so it is reached by reflection. Modules are
        // built on this test's context, the first module whose getName matches is returned, and an
        // unknown name fails the test with that name.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(((MainApplication) app).getReactNativeHost())) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (module.getName().equals(name)) {
                    return (T) module;
                }
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Passing null clears the active network, which the user-agent test uses for the case with no
     * NetType suffix.
     */
    private void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void constantsDescribeTheDeviceAndApp() throws Exception {
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; é)");
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        AppKit appKit = module("AppKit");

        Map<String, Object> constants = appKit.getConstants();

        // deviceId comes from MidService and must stay the same on a second getConstants call.
        assertEquals(MidService.getMid(app), constants.get("deviceId"));
        assertEquals(constants.get("deviceId"), appKit.getConstants().get("deviceId"));
        assertEquals("1.3.1", constants.get("versionString"));
        assertEquals(58, constants.get("buildVersion"));
        // This local shadows the app field and holds the agent without a network suffix, with é
        // encoded as %C3%A9.
        String app = "Mozilla/5.0 (Linux; %C3%A9) cn.zaldenix.jiufenban/1.3.1.58";
        assertEquals(app + " NetType/WIFI", constants.get("userAgent"));
        // A new module is taken after each network change. Mobile gives CELLULAR, and no network
        // drops the suffix entirely.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        assertEquals(app + " NetType/CELLULAR", ((AppKit) module("AppKit")).getConstants().get("userAgent"));
        network(null);
        assertEquals(app, ((AppKit) module("AppKit")).getConstants().get("userAgent"));
    }

    @Test
    public void trackEventTakesEachOfItsSixBranches() throws Exception {
        AppKit appKit = module("AppKit");
        // Strings, numbers and booleans become properties, while null, maps and arrays are
        // dropped. 2.7 is expected as 2, so numbers are truncated to integers. unusable keeps no
        // property at all.
        JavaOnlyMap usable = JavaOnlyMap.of("s", "x", "n", 2.7, "b", true,
                "z", null, "m", new JavaOnlyMap(), "a", new JavaOnlyArray());
        JavaOnlyMap unusable = JavaOnlyMap.of("z", null, "m", new JavaOnlyMap());
        JavaOnlyArray args = JavaOnlyArray.of("a1", "a2");
        Map<String, Object> properties = new HashMap<>();
        properties.put("s", "x");
        properties.put("n", 2);
        properties.put("b", true);
        List<String> argList = Arrays.asList("a1", "a2");

        // The branch depends on the type (start, end or anything else) and on whether any property
        // survives. With properties the KV calls get them; otherwise the plain calls get the
        // argument list.
        appKit.trackEvent("e", "start", usable, args);
        appKit.trackEvent("e", "end", usable, args);
        appKit.trackEvent("e", "start", unusable, args);
        appKit.trackEvent("e", "end", unusable, args);
        appKit.trackEvent("e", "once", usable, args);
        appKit.trackEvent("e", "once", unusable, args);

        assertEquals(Arrays.asList(
                Arrays.<Object>asList("trackCustomBeginKVEvent", "e", properties),
                Arrays.<Object>asList("trackCustomEndKVEvent", "e", properties),
                Arrays.<Object>asList("trackCustomBeginEvent", "e", argList),
                Arrays.<Object>asList("trackCustomEndEvent", "e", argList),
                Arrays.<Object>asList("trackCustomKVEvent", "e", properties),
                Arrays.<Object>asList("trackCustomEvent", "e", argList)), StatService.calls);
    }

    @Test
    public void userPagesAndPropertiesReachTheServices() throws Exception {
        AppKit appKit = module("AppKit");
        Promise promise = mock(Promise.class);
        // customProperties is filled first so there is a value to resolve; an unset key resolves
        // null rather than rejecting.
        StatConfig.customProperties.put("theme", "dark");

        appKit.setUserProperty(JavaOnlyMap.of("level", "3"));
        // The id goes to both StatConfig and Bugly, and no StatService call is recorded for it.
        appKit.trackUserId("u1");
        appKit.mtaTrackPageBegin("home");
        appKit.mtaTrackPageEnd("home");
        appKit.mtaGetCustomProperty("theme", promise);
        appKit.mtaGetCustomProperty("unset", promise);

        assertEquals(Arrays.asList(
                Arrays.<Object>asList("reportCustomProperty", "{\"level\":\"3\"}"),
                Arrays.<Object>asList("trackBeginPage", "home"),
                Arrays.<Object>asList("trackEndPage", "home")), StatService.calls);
        assertEquals("u1", StatConfig.customUserId);
        assertEquals("u1", Bugly.userId);
        verify(promise).resolve("dark");
        verify(promise).resolve(null);
    }

    @Test
    public void lifecycleAndScreenshotsWhileInFront() throws Exception {
        module("AppKit");
        // Media is registered under the media authority that MediaStore's uris use, so the inserts
        // below reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Only inserts between resume and pause count, and the IMG photo does not. Exactly one
        // onScreenShotTaken is expected, from the Screenshot_0002 insert.
        context.onHostResume(activity);
        image("IMG_0001.jpg");
        image("Screenshot_0002.png");
        context.onHostPause();
        image("Screenshot_0003.png");
        context.onHostDestroy();

        verify(emitter, times(1)).emit("onScreenShotTaken", null);
        // Host resume, pause and destroy become the StatService calls onResume, onPause and
        // onStop.
        assertEquals(Arrays.asList(Arrays.<Object>asList("onResume"), Arrays.<Object>asList("onPause"),
                Arrays.<Object>asList("onStop")), StatService.calls);
    }

    private void image(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // Both columns are set, so query can answer whichever of them a projection asks for.
        values.put(MediaStore.Images.Media.DATA, "/sdcard/Pictures/" + name);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void reloadRecreatesTheReactContextAndActivity() throws Exception {
        AppKit appKit = module("AppKit");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The context needs a current activity for reload to recreate.
        context.onHostResume(activity);
        ShadowLog.clear();

        appKit.reload();
        // Idling the main looper runs what reload queued there, so the log line and the destroyed
        // activity can be checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("ReactNative").toString()
                .contains("ReactInstanceManager.recreateReactContextInBackgroundInner()"));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void actionSheetShowsOptionsAndReportsTheChoice() throws Exception {
        ActionSheet actionSheet = module("ActionSheet");
        // The dialog needs a current activity to attach to, so one is resumed on the context
        // first.
        context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
        Callback chosen = mock(Callback.class);

        actionSheet.showActionSheetWithOptions(JavaOnlyMap.of("title", "Share",
                "options", JavaOnlyArray.of("WeChat", "Moments", "Cancel")), chosen);
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Share", dialog.getTitleView().getText().toString());
        assertEquals(Arrays.asList("WeChat", "Moments", "Cancel"), dialog.getItems());
        // Clicking the second row reports index 1, counting from 0.
        View second = dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        verify(chosen).invoke(1);

        Callback dismissed = mock(Callback.class);
        actionSheet.showActionSheetWithOptions(JavaOnlyMap.of("options", JavaOnlyArray.of("A")), dismissed);
        MaterialDialog untitled = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With no title key the title frame is hidden, and dismissing without a choice never
        // invokes the callback.
        assertEquals(View.GONE, ((View) untitled.getTitleView().getParent()).getVisibility());
        untitled.dismiss();
        verifyNoInteractions(dismissed);
    }
}
