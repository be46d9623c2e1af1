/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (Mob ShareSDK, which no registry serves):
 * its NAME is what ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    /** The share content for WeChat Moments (the platform's own ShareParams type). */
    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
