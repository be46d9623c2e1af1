/*
 * Holds one playable address and its quality label as two strings, both null until set; nothing
 * ties a quality to an address.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;

/**
 * A playable address of a question's video answer.
 */
public class VideoEntity implements Serializable {
    private String playurl;
    private String quality;

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

}
