package uni.UNI665C24B;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uni.UNI665C24B";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 555;
    public static final String VERSION_NAME = "5.5.5";
    public static final String xiaomi_appKey = "YOUR_XIAOMI_APP_KEY";
    public static final String oppo_appKey = "YOUR_OPPO_APP_KEY";
    public static final String oppo_appId = "YOUR_OPPO_APP_ID";
    public static final String meizu_appKey = "YOUR_MEIZU_APP_KEY";
    public static final String oppo_appSecret = "YOUR_OPPO_APP_SECRET";
    public static final String meizu_appId = "YOUR_MEIZU_APP_ID";
    public static final String xiaomi_appId = "YOUR_XIAOMI_APP_ID";
}
