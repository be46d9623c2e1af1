/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the
 * builder of what a share sends; it keeps the values set on it.
 */
package com.evdanix.library.share.selfshare;

public class ShareBuilder {
    private String imagePath;

    public ShareBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private int icon;
    private java.util.List<ShareItem> platforms;
    private ShareCallback shareCallback;

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    /** The panel's targets. */
    public ShareBuilder setPlatforms(java.util.List<ShareItem> platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareBuilder setShareItems(java.util.List<ShareItem> items) {
        return setPlatforms(items);
    }

    public java.util.List<ShareItem> getPlatforms() {
        return platforms;
    }

    public ShareBuilder setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
        return this;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }
}
