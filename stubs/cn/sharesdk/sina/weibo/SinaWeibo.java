/* Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform (Mob ShareSDK, not served): its NAME. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
