/*
 * Generic envelope for special-area responses; the fragment accepts a result only when state is 0
 * and resInfo is non-null.
 */
package com.evdanix.specialarea.model.bean;

/**
 * 专区接口返回格式：{"state":状态码(0 成功), "stateInfo":提示, "resInfo":数据}
 */
public class ResultBean<T> {
    private int state;
    private String stateInfo;
    private T resInfo;

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public T getResInfo() {
        return resInfo;
    }
}
