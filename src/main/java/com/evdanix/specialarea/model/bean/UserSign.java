/*
 * Single-field result; signTime reads 0 when never filled.
 */
package com.evdanix.specialarea.model.bean;

/**
 * 专区报到结果
 */
public class UserSign {
    private long signTime;

    public long getSignTime() {
        return signTime;
    }
}
