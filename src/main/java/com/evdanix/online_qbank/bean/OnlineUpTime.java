/*
 * Holds a single update time as text, with a plain getter and setter.
 */
package com.evdanix.online_qbank.bean;

/**
 *  保存时间的实体类
 */
public class OnlineUpTime {
    private String updatetime;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

}
