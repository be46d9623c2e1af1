/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (Mob ShareSDK, which no registry serves):
 * its NAME is what ShareSDK.getPlatform takes.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
