/*
 * Gives React Native one native module, AppKit, and no view managers. Each call to
 * createNativeModules builds a new AppKit on the context passed in, so a new React context never
 * reuses a module made for an older one.
 */
package cn.zaldenix.jiufenban.react;

import cn.zaldenix.jiufenban.react.modules.AppKit;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native module, AppKit.
 */
public class AppReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new AppKit(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
