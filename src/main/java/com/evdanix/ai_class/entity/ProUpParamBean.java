package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The user's promotion privilege (upgrade of the class) and where it leads.
 */
public class ProUpParamBean implements Serializable {
    /** With WeChat bound: "1" shows the privilege dialog, any other value the switch-class icon. */
    private String openProPu;
    /** Without WeChat bound: "1" shows the unbound dialog, any other value the bind entrance. */
    private String noOpenProPu;

    public String getOpenProPu() {
        return openProPu;
    }

    public void setOpenProPu(String openProPu) {
        this.openProPu = openProPu;
    }

    public String getNoOpenProPu() {
        return noOpenProPu;
    }

    public void setNoOpenProPu(String noOpenProPu) {
        this.noOpenProPu = noOpenProPu;
    }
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
