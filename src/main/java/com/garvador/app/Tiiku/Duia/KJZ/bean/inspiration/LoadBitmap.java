/*
 * Carries an image index, an integer source code and a URL together as one serializable value.
 * getImg/setImg and getImgIndex/setImgIndex are two names for the same imgIndex field.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import java.io.Serializable;

public class LoadBitmap implements Serializable{
    private int imgIndex;

    private int source;

    private String url;

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public int getSource() {
        return source;
    }
    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Alias of getImgIndex: both read imgIndex, so a value set through either setter is seen by
     * both getters.
     */
    public int getImg() {
        return imgIndex;
    }

    public void setImg(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    @Override
    public String toString() {
        return "LoadBitmap{" +
                ", imgIndex=" + imgIndex +
                ", source=" + source +
                ", url='" + url + '\'' +
                '}';
    }

    public LoadBitmap() {
    }

    /**
     * Fills all three fields at once; the no-argument constructor leaves index and source at 0 and
     * url null.
     */
    public LoadBitmap(int imgIndex, int source, String url) {
        this.imgIndex = imgIndex;
        this.source = source;
        this.url = url;
    }
}
