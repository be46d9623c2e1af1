package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

/**
 * A picture waiting in the inspiration wall's layout batch: its position in the list, its url and
 * the size it is laid out at.
 */
public class BitmapIndex {
    private int index;
    private String imgUrl;
    private int width;
    private int height;

    public BitmapIndex(int index, String imgUrl, int width, int height) {
        this.index = index;
        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
    }

    public int getIndex() {
        return index;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
