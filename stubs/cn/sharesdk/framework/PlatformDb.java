/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (not served): the signed-in account's
 * record of a platform, empty here as no platform sign-in happens.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String getUserId() {
        return values.get("userID");
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String get(String key) {
        return values.get(key);
    }
}
