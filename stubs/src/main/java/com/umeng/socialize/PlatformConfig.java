// Stand-in for the Umeng share SDK: takes the platform keys the app sets. No platform app is
// reached here, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
