package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's upgrade settings, which is not rebuilt: it holds the periods it is given.
 */
public final class Beta {

    public static long upgradeCheckPeriod;
    public static long initDelay;

    private Beta() {
    }
}
