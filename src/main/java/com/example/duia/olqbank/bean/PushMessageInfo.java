package com.example.duia.olqbank.bean;

/**
 * A message the server pushes to a sku's question bank (appMsg/getMsgsBySkuIdAndAppType), such as
 * the home page's advertisement: its title, picture, link and whether it has content to open.
 */
public class PushMessageInfo {

    private int id;

    private int sku;

    private String title;

    private String image;

    private String url;

    private int hasContent;

    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHasContent() {
        return hasContent;
    }

    public void setHasContent(int hasContent) {
        this.hasContent = hasContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
