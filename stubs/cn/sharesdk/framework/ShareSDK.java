/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (Mob ShareSDK, which no registry
 * serves): hands out a Platform by name; see Platform for what a share does here.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    /** Nothing to set up: the stand-in shares nowhere. */
    public static void initSDK(android.content.Context context) {
    }

    /** Nothing to release. */
    public static void stopSDK(android.content.Context context) {
    }


    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(android.content.Context context, String name) {
        return getPlatform(name);
    }
}
