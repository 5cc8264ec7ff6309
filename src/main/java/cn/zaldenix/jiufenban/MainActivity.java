/*
 * Hosts the React Native root component named by getMainComponentName() and passes Android
 * activity callbacks on to the libraries that need them. onCreate runs super.onCreate, then Bugly
 * and StartupInitializer setup, then shows the launch_screen layout. Permission results go to
 * whichever listener the image picker last registered. Activity results go to UMShareAPI after the
 * default handling.
 */
package cn.zaldenix.jiufenban;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.zaldenix.jiufenban.push.StartupInitializer;

import com.facebook.react.ReactActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.permissions.OnImagePickerPermissionsCallback;
import com.tencent.bugly.Bugly;
import com.umeng.socialize.UMShareAPI;

/**
 * Implementing OnImagePickerPermissionsCallback lets the image picker hand over the listener that
 * onRequestPermissionsResult forwards to.
 */
public class MainActivity extends ReactActivity implements OnImagePickerPermissionsCallback {

    /**
     * Null until setPermissionListener is first called; each later call replaces the previous
     * listener.
     */
    private PermissionListener permissionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        StartupInitializer.init();
        setContentView(R.layout.launch_screen);
    }

    @Override
    protected String getMainComponentName() {
        return "weilu";
    }

    @Override
    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The registered listener runs before the default handling. Only the most recent listener
        // passed to setPermissionListener() is kept, and results are ignored when none has been
        // set.
        if (permissionListener != null)
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the share SDK receives every result, including ones React Native
        // already handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
