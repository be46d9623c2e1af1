/*
 * One banner held as four plain fields. adType chooses how adLink is read, so the same field
 * carries a different kind of target for each type.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A recruit banner: adType 0 opens adLink as a page, 1 a company, 2 a job.
 */
public class RecruitAdEntity implements Serializable {
    private int id;
    private String adImgUrl;
    private String adLink;
    /**
     * A primitive int, so a banner whose type was never set reads 0, the page kind.
     */
    private int adType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
