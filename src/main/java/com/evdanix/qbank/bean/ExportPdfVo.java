package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * The address of an exported PDF.
 */
public class ExportPdfVo implements Serializable {
    private String url;
    private String fileName;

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

}
