package com.evdanix.video.bean;

/**
 * Holds one leurl string value with a getter and a setter.
 */
public class LeUrl {
    private String leurl;

    public String getLeurl() {
        return leurl;
    }

    public void setLeurl(String leurl) {
        this.leurl = leurl;
    }
}
