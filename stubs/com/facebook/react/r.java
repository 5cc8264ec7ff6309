package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Adapter for the shrunk name of React Native's ReactNativeHost: a() is getUseDeveloperSupport(),
 * b() is getPackages().
 */
public abstract class r extends ReactNativeHost {

    protected r(Application application) {
        super(application);
    }

    public abstract boolean a();

    protected abstract List<ReactPackage> b();

    @Override
    public boolean getUseDeveloperSupport() {
        return a();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return b();
    }
}
