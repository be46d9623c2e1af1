/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (Mob ShareSDK, which no
 * registry serves): an app-extend payload of a WeChat message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
