package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A courseware file of a lesson that can be downloaded.
 */
public class CoursewareDownloadEntity implements Serializable {

    private String name;
    private String url;
    private String fileType;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


}
