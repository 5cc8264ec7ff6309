package com.facebook.react;

/**
 * Adapter for the shrunk name of React Native's ReactActivity: a() is getMainComponentName().
 */
public abstract class l extends ReactActivity {

    protected abstract String a();

    @Override
    protected String getMainComponentName() {
        return a();
    }
}
