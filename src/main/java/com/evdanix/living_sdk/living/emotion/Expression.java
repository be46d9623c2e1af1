package com.evdanix.living_sdk.living.emotion;

/**
 * An emoji (type 1) or gift (type 2) of the live room's chat, as the server lists it: its id,
 * state, the key that stands for it in a message ("【key】"), the file's name and URL, its order and
 * display name.
 */
public class Expression {
    private int id;
    private int state;
    private String imgKey;
    private int type;
    private String fileName;
    private String fileUrl;
    private String orderNum;
    private String imgKeyName;

    public Expression() {
    }

    public Expression(int id, int state, String imgKey, int type, String fileName, String fileUrl, String orderNum, String imgKeyName) {
        this.id = id;
        this.state = state;
        this.imgKey = imgKey;
        this.type = type;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.orderNum = orderNum;
        this.imgKeyName = imgKeyName;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getImgKey() {
        return imgKey;
    }

    public int getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getImgKeyName() {
        return imgKeyName;
    }
}
