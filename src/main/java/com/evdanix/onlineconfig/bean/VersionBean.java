package com.evdanix.onlineconfig.bean;

/**
 * The newest client version of appBack/getVersion: version name, what it brings, where the apk is,
 * and whether the update is forced (coerce 2: no cancel button).
 */
public class VersionBean {

    private String version;

    private String content;

    private String downloadUrl;

    private int coerce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getCoerce() {
        return coerce;
    }

    public void setCoerce(int coerce) {
        this.coerce = coerce;
    }
}
