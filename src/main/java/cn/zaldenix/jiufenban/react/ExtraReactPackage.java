/*
 * Gives React Native one native module, ActionSheet, and no view managers. Each call builds a new
 * ActionSheet on the ReactApplicationContext passed in, and NativeModulesTest finds it by name
 * among the host's packages.
 */
package cn.zaldenix.jiufenban.react;

import cn.zaldenix.jiufenban.react.modules.ActionSheet;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the extra native module, ActionSheet.
 */
public class ExtraReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new ActionSheet(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
