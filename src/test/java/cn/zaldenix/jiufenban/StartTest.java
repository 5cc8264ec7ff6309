/*
 * Starting MainActivity must leave it resumed and must have made the host's ReactInstanceManager
 * begin creating the first React context. The application is cast to MainApplication because
 * Robolectric hands back the base Application type.
 */
package cn.zaldenix.jiufenban;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndLaunchesMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.isResumed());
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getReactNativeHost().getReactInstanceManager().hasStartedCreatingInitialContext());
    }
}
