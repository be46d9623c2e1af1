/*
 * Stand-in for the maker's share library (com.evdanix.library.share, not served): the parameters of
 * one share to a named platform (text, title, link, picture, logo, the per-platform adjustment),
 * which BannerLoader.shareWithParams hands to ShareSDK.
 */
package com.evdanix.library.share;

import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ImageLoader {
    private String content;
    private String title;
    private String url;
    private String imageUrl;
    private String platform;
    private int logo;
    private ShareContentCustomizeCallback callback;

    public ImageLoader setContent(String content) { this.content = content; return this; }
    public ImageLoader setTitle(String title) { this.title = title; return this; }
    public ImageLoader setUrl(String url) { this.url = url; return this; }
    public ImageLoader setImageUrl(String imageUrl) { this.imageUrl = imageUrl; return this; }
    public ImageLoader setPlatform(String platform) { this.platform = platform; return this; }
    public ImageLoader setLogo(int logo) { this.logo = logo; return this; }
    public ImageLoader setCallback(ShareContentCustomizeCallback callback) { this.callback = callback; return this; }

    public String getContent() { return content; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
    public String getPlatform() { return platform; }
    public int getLogo() { return logo; }
    public ShareContentCustomizeCallback getCallback() { return callback; }
}
