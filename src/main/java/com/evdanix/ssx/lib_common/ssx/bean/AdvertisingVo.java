/*
 * Holds one advertising record parsed with Gson. Each @SerializedName binds a field to its JSON
 * key, and getter/setter pairs expose every field. Keys missing from the JSON leave numbers at 0
 * and strings at null. originalId has no annotation, so its key follows the Gson instance's naming
 * policy, which is the field name by default.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.google.gson.annotations.SerializedName;

public class AdvertisingVo {

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change parsing, while
     * editing the string changes which key is read.
     */
    @SerializedName("appType")
    private int appType;
    @SerializedName("contentParam")
    private String contentParam;
    /**
     * Times are long, unlike the other numeric fields, so values beyond int range fit without
     * overflow.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("creator")
    private int creator;
    @SerializedName("endTime")
    private long endTime;
    /**
     * id is an int while originalId is a String. They are stored separately and never converted
     * into each other here.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("order")
    private int order;
    @SerializedName("position")
    private int position;
    @SerializedName("publishTime")
    private long publishTime;
    @SerializedName("publishType")
    private int publishType;
    @SerializedName("sku")
    private int sku;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("typeContent")
    private String typeContent;

    private String originalId;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getContentParam() {
        return contentParam;
    }

    public void setContentParam(String contentParam) {
        this.contentParam = contentParam;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    /**
     * Returns null unless setOriginalId was called or the parsed JSON supplied this field.
     */
    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }
}
