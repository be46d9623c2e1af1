package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * The message pushed to the older app's main page (ApiService.getMessage): its picture and the
 * page it opens.
 */
public class MsgBean implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
