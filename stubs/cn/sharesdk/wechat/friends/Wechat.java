/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (Mob ShareSDK, which no registry serves):
 * its NAME is what ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
