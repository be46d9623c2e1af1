package com.evdanix.ai_class.ui.mycertificate.bean;

import java.io.Serializable;

/**
 * A professional certificate the user earned in a class: its title and the url of its picture.
 */
public class CertificateEntity implements Serializable {

    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
