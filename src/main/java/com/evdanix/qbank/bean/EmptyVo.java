/*
 * Serializable holder of a single string field, value, which stays null until setValue is called.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * An answer with no data.
 */
public class EmptyVo implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
