/* Stand-in for ShareSDK's cn.sharesdk.wechat.favorite.WechatFavorite platform (Mob ShareSDK, not served): its NAME. */
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
