/*
 * Wraps a single payload of type T; getData and setData read and write the field named resInfo.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class OrderBaseModel<T> {

    private T resInfo;

    public T getData() {
        return resInfo;
    }

    public void setData(T resInfo) {
        this.resInfo = resInfo;
    }

}
