/*
 * Robolectric tests of MainApplication.onCreate, which Robolectric runs before each test. They
 * check that the stat, crash-report and upgrade services are configured, that React markers time
 * the JS bundle load, and that uncaught exceptions go to CrashReport and then on to the handler
 * installed before start-up.
 */
package cn.zaldenix.jiufenban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startUpConfiguresTheServices() {
        // StatService.calls holds each call as a list of its name and then its arguments; the
        // start call carries the stat key from BuildConfig.
        assertTrue(StatService.calls.contains(Arrays.<Object>asList("startStatService", BuildConfig.STAT_APP_KEY, "3.1.4")));
        assertFalse(StatConfig.autoExceptionCaught);
        assertEquals(BuildConfig.DEBUG, Bugly.developmentDevice);
        assertEquals("YOUR_BUGLY_APP_ID", Bugly.appId);
        assertEquals(60000, Beta.upgradeCheckPeriod);
        assertEquals(1000, Beta.initDelay);
        assertNull(StatConfig.installChannel);
    }

    @Test
    public void markersTimeTheBundleLoad() {
        // Listeners are cleared and onCreate is run again so that exactly one set of marker
        // listeners exists; the calls that start-up made are then dropped.
        ReactMarker.clearMarkerListeners();
        RuntimeEnvironment.getApplication().onCreate();
        StatService.calls.clear();

        // Of these five markers, exactly two calls are expected: a begin and then an end of
        // jsBundleLoad with no arguments. The other markers must record nothing.
        ReactMarker.logMarker(ReactMarkerConstants.CREATE_REACT_CONTEXT_START);
        ReactMarker.logMarker(ReactMarkerConstants.CREATE_REACT_CONTEXT_END);
        ReactMarker.logMarker(ReactMarkerConstants.GET_CONSTANTS_END);
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED);
        ReactMarker.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_START);

        assertEquals(Arrays.asList(
                Arrays.<Object>asList("trackCustomBeginEvent", "jsBundleLoad", Collections.emptyList()),
                Arrays.<Object>asList("trackCustomEndEvent", "jsBundleLoad", Collections.emptyList())),
                StatService.calls);
    }

    @Test
    public void uncaughtExceptionsAreReportedThenPassedOn() {
        final Throwable[] passedOn = new Throwable[1];
        // The prior default handler is saved and put back before the asserts, so a failing assert
        // cannot leave the test handler installed for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                passedOn[0] = e;
            }
        });
        // onCreate runs again after the test handler is installed, so the app's handler wraps it
        // and must pass the exception on to it.
        RuntimeEnvironment.getApplication().onCreate();
        Thread thread = new Thread();
        RuntimeException crash = new RuntimeException("crash");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, crash);
        Thread.setDefaultUncaughtExceptionHandler(original);

        assertSame(crash, CrashReport.lastException);
        assertSame(thread, CrashReport.lastThread);
        assertSame(crash, passedOn[0]);
    }
}
