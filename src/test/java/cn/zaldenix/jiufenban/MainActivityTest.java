/*
 * Robolectric tests that start MainActivity. They check that the launch layout shows the app name
 * and start-up work runs, that permission results reach only the most recently set listener, and
 * that activity results are passed on to UMShareAPI.
 */
package cn.zaldenix.jiufenban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zaldenix.jiufenban.push.StartupInitializer;

import com.facebook.react.modules.core.PermissionListener;
import com.tencent.bugly.Bugly;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsLaunchLayoutAfterStartUp() {
        // Both globals are cleared first, so the asserts below prove that creating the activity
        // set them and that an earlier test did not.
        Bugly.appId = null;
        StartupInitializer.INSTANCE.setInitialized(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(StartupInitializer.INSTANCE.getInitialized());
        assertEquals("YOUR_BUGLY_APP_ID", Bugly.appId);
    }

    @Test
    public void permissionResultsReachOnlyTheNewestListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A result that arrives before any listener is set must go through without throwing.
        activity.onRequestPermissionsResult(1, new String[]{"none"}, new int[]{0});
        PermissionListener older = mock(PermissionListener.class);
        PermissionListener newer = mock(PermissionListener.class);
        // Setting a second listener replaces the first, so older must see no call at all.
        activity.setPermissionListener(older);
        activity.setPermissionListener(newer);
        String[] permissions = {android.Manifest.permission.CAMERA};
        int[] results = {-1};

        activity.onRequestPermissionsResult(7, permissions, results);

        verifyNoInteractions(older);
        verify(newer).onRequestPermissionsResult(7, permissions, results);
    }

    @Test
    public void activityResultsReachUmShare() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent data = new Intent("shared");

        activity.onActivityResult(42, Activity.RESULT_OK, data);

        // The UMShareAPI for this activity is expected to hold the three arguments, and assertSame
        // shows the same Intent object is passed on.
        UMShareAPI share = UMShareAPI.get(activity);
        assertEquals(42, share.requestCode);
        assertEquals(Activity.RESULT_OK, share.resultCode);
        assertSame(data, share.data);
    }
}
