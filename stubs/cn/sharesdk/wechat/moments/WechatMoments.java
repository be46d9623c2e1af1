/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (Mob ShareSDK, which no registry serves):
 * its NAME is what ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
