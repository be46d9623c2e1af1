package com.evdanix.zhibo.bean;

/**
 * A notice/ad of the live list page: its title, image and link.
 */
public class Msgdesc {
    private int id;
    private String title;
    private String image;
    private String url;
    private String params;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() { return params; }
}
