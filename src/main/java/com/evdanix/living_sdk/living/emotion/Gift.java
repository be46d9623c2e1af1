package com.evdanix.living_sdk.living.emotion;

/**
 * An emoji or gift as the live module keeps it in its resource XML (read back by LivingUtil): id,
 * state, key ("【key】"), type (1 emoji, 2 gift), file name and URL, order and display name.
 */
public class Gift {
    private int id;
    private int state;
    private String imgKey;
    private int type;
    private String fileName;
    private String fileUrl;
    private String orderNum;
    private String imgKeyName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getImgKeyName() {
        return imgKeyName;
    }

    public void setImgKeyName(String imgKeyName) {
        this.imgKeyName = imgKeyName;
    }
}
