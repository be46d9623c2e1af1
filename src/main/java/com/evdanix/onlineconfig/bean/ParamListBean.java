/*
 * A mutable holder with no checks: both strings stay null until set and keep whatever value they
 * are given, empty ones included.
 */
package com.evdanix.onlineconfig.bean;

/**
 * One online parameter of appBack/getParamList: its key and value.
 */
public class ParamListBean {

    private String paramKey;

    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
