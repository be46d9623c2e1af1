package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * One subject (sku) of the side menu's list, as it is kept in json: its id and name, its chat
 * setting, its forum group and topic.
 */
public class MainBean implements Serializable {

    private int skuId;
    private String skuName;
    private String xiaoneng;
    private int groupId;
    private int topic;

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getXiaoneng() {
        return xiaoneng;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTopic() {
        return topic;
    }
}
