/*
 * Carries one share configuration read from JSON through Gson, with text and link fields under the
 * tx and weibo prefixes plus ids for the app, share type and sku. Fields hold plain values, and
 * nothing checks or combines them.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.google.gson.annotations.SerializedName;

public class ShareContentVo {

    @SerializedName("appId")
    private int appId;
    @SerializedName("id")
    private int id;
    @SerializedName("shareTypeId")
    private int shareTypeId;
    @SerializedName("shareTypeName")
    private String shareTypeName;
    @SerializedName("skuId")
    private int skuId;
    /**
     * The tx group has content, link, title and url, while the weibo group has only content and
     * link, so there is no weibo title or url field for Gson to fill.
     */
    @SerializedName("txContent")
    private String txContent;
    @SerializedName("txLink")
    private String txLink;
    @SerializedName("txTitle")
    private String txTitle;
    @SerializedName("txUrl")
    private String txUrl;
    @SerializedName("weiboContent")
    private String weiboContent;
    @SerializedName("weiboLink")
    private String weiboLink;

    /**
     * Keys missing from the JSON leave ints at 0 and strings at null, so a 0 here cannot be told
     * apart from an absent appId or id.
     */
    public int getAppId() {
        return appId;
    }

    public int getId() {
        return id;
    }

    public int getShareTypeId() {
        return shareTypeId;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getTxContent() {
        return txContent;
    }

    public String getTxLink() {
        return txLink;
    }

    public String getTxTitle() {
        return txTitle;
    }

    public String getTxUrl() {
        return txUrl;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public String getWeiboLink() {
        return weiboLink;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareTypeId(int shareTypeId) {
        this.shareTypeId = shareTypeId;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setTxContent(String txContent) {
        this.txContent = txContent;
    }

    public void setTxLink(String txLink) {
        this.txLink = txLink;
    }

    public void setTxTitle(String txTitle) {
        this.txTitle = txTitle;
    }

    public void setTxUrl(String txUrl) {
        this.txUrl = txUrl;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    public void setWeiboLink(String weiboLink) {
        this.weiboLink = weiboLink;
    }
}
