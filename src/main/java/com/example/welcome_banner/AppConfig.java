/*
 * A plain Serializable bean of fourteen private fields, each with a getter that returns it and a
 * setter that assigns it. There are no checks, and fields keep Java's defaults (0 for ints, null
 * for the rest) until set.
 */
package com.example.welcome_banner;

import java.io.Serializable;

/**
 * 启动广告页的点击事件: 被点的广告、跳转类型(-1 为直接关闭)及按类型解析出的跳转参数。
 */
public class AppConfig implements Serializable {

    /**
     * Serializing this object also serializes banner, so when banner is set WelcomeBanner must be
     * Serializable too, or writeObject throws NotSerializableException. No serialVersionUID is
     * declared, so Java derives one from the class's shape, and adding or changing fields stops
     * previously serialized copies from being read.
     */
    private WelcomeBanner banner;
    private int clickType;
    private String imagePath;
    /**
     * Unset int ids read as 0 and unset strings as null, so a 0 cannot be told apart from a
     * missing value.
     */
    private int detailSkuId;
    private int typeId;
    private int categoryId;
    private String collection;
    private String url;
    private String payPage;
    private int commId;
    private int comSkuId;
    private String params;
    private String path;
    private String userName;

    /**
     * Returns the stored object itself, so changes made through it show in this config.
     */
    public WelcomeBanner getBanner() {
        return banner;
    }

    public void setBanner(WelcomeBanner banner) {
        this.banner = banner;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getDetailSkuId() {
        return detailSkuId;
    }

    public void setDetailSkuId(int detailSkuId) {
        this.detailSkuId = detailSkuId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayPage() {
        return payPage;
    }

    public void setPayPage(String payPage) {
        this.payPage = payPage;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public int getComSkuId() {
        return comSkuId;
    }

    public void setComSkuId(int comSkuId) {
        this.comSkuId = comSkuId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
