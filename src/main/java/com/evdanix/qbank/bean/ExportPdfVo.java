package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * The address of an exported PDF.
 */
public class ExportPdfVo implements Serializable {
    private String url;
    private String fileName;
    /** The user, the user paper and the end of validity (epoch ms) of a homework PDF's QR code. */
    private long userId;
    private String userPaperId;
    private long endDateTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }
}
