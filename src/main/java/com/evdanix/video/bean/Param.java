package com.evdanix.video.bean;

/**
 * One key and value of a signed request; the signer sorts them by key and joins key+value.
 */
public class Param {

    private String key;

    private Object value;

    public Param(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
