package com.tencent.bugly.crashreport;

/**
 * Stand-in for Bugly's crash reporter, which is not rebuilt: it keeps the last reported exception
 * and its thread in memory and sends nothing anywhere.
 */
public final class CrashReport {

    public static Throwable lastException;
    public static Thread lastThread;

    private CrashReport() {
    }

    public static void postCatchedException(Throwable exception) {
        postCatchedException(exception, Thread.currentThread());
    }

    public static void postCatchedException(Throwable exception, Thread thread) {
        lastException = exception;
        lastThread = thread;
    }
}
