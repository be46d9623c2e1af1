/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (Mob ShareSDK, which no registry serves):
 * its NAME is what ShareSDK.getPlatform takes.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
