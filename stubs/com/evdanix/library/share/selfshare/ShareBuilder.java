/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the
 * builder of what a share sends; it keeps the values set on it. The one-letter setters are the
 * names some callers use for the same setters.
 */
package com.evdanix.library.share.selfshare;

import java.util.List;

public class ShareBuilder {
    private String imagePath;
    private String title;
    private String subTitle;
    private String description;
    private String url;
    private String imageUrl;
    private int iconRes;
    private List<ShareItem> items;
    private ShareCallback callback;
    private SelfCallback selfCallback;

    public ShareBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The text of the share (its description). */
    public ShareBuilder setContent(String content) {
        return setDescription(content);
    }

    public String getContent() {
        return getDescription();
    }

    public ShareBuilder setShareItems(List<ShareItem> items) {
        return setItems(items);
    }

    public ShareBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ShareBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description != null ? description : subTitle;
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

    public ShareBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ShareBuilder setIconRes(int iconRes) {
        return setIcon(iconRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    public ShareBuilder setItems(List<ShareItem> items) {
        this.items = items;
        return this;
    }

    public ShareBuilder setPlatforms(List<ShareItem> items) {
        return setItems(items);
    }

    public List<ShareItem> getItems() {
        return items;
    }

    public ShareBuilder setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    public ShareBuilder setShareCallback(ShareCallback callback) {
        return setCallback(callback);
    }

    public ShareCallback getCallback() {
        return callback;
    }

    public ShareBuilder setSelfCallback(SelfCallback selfCallback) {
        this.selfCallback = selfCallback;
        return this;
    }

    public SelfCallback getSelfCallback() {
        return selfCallback;
    }

    public ShareBuilder b(String description) {
        return setDescription(description);
    }

    public ShareBuilder d(ShareCallback callback) {
        return setCallback(callback);
    }

    public ShareBuilder e(int iconRes) {
        return setIcon(iconRes);
    }

    public ShareBuilder f(String imagePath) {
        return setImagePath(imagePath);
    }

    public ShareBuilder g(String imageUrl) {
        return setImageUrl(imageUrl);
    }

    public ShareBuilder h(List<ShareItem> items) {
        return setItems(items);
    }

    public ShareBuilder j(SelfCallback selfCallback) {
        return setSelfCallback(selfCallback);
    }

    public ShareBuilder k(String url) {
        return setUrl(url);
    }

    public ShareBuilder l(String title) {
        return setTitle(title);
    }
}
