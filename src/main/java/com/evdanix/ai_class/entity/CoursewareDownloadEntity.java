/*
 * Describes one downloadable file with the fields it is given (name, url, type, sizes, ids) plus
 * three transient fields for local download state. All of them are reached through get/set pairs
 * that do no checks.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A courseware file of a lesson that can be downloaded.
 */
public class CoursewareDownloadEntity implements Serializable {

    private String name;
    private String url;
    private String fileType;
    /**
     * size is a long while filesize is a String. Setting one leaves the other unchanged, so both
     * must be filled wherever both are read.
     */
    private long size;
    private long id;
    private String filename;
    private String filesize;
    // this device's download of the file: -1 none, 1 queued, 5 done; its url and file
    private transient int downState = -1;
    private transient String downUrl;
    private transient String downFile;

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



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getDownFile() {
        return downFile;
    }

    public void setDownFile(String downFile) {
        this.downFile = downFile;
    }
}
