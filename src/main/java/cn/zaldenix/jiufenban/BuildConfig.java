package cn.zaldenix.jiufenban;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.zaldenix.jiufenban";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "app";
    public static final int VERSION_CODE = 58;
    public static final String VERSION_NAME = "1.3.1";
    public static final String VERSION_SUFFIX = "";
    public static final String STAT_APP_KEY = "YOUR_MTA_APP_KEY";
}
