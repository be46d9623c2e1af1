package com.evdanix.qbank.bean.home;

import java.io.Serializable;

/**
 * A block of the question bank home (chapter practice, testing points, real papers, ...).
 */
public class HomeModelInfoEntity implements Serializable {
    private int modelType;
    /** The module: 2 chapter practice, 3 past papers, 5 internal, 8 hot points, 9, 12 fast train, 20 topic training, 21 point strengthening, -445/-446/-447 collections, records, wrong set. */
    private int code;
    /** 2 when the module is for VIP members only. */
    private int isVip;
    private String modelName;
    private int status;
    private int titleCount;
    private int doTitleCount;
    private double accuracy;
    private String describe;

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    public int getDoTitleCount() {
        return doTitleCount;
    }

    public void setDoTitleCount(int doTitleCount) {
        this.doTitleCount = doTitleCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
