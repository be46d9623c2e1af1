package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The user's promotion privilege (upgrade of the class) and where it leads.
 */
public class ProUpParamBean implements Serializable {
    private int status;
    private String url;
    private String title;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
