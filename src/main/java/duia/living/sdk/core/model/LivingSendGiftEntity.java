/*
 * Carries one sent gift for display: its name and count, a ready Drawable, and the sender's head
 * image and user name, all read and written through plain accessors. Unlike the other models it is
 * not Serializable, and it holds a Drawable.
 */
package duia.living.sdk.core.model;

import android.graphics.drawable.Drawable;

/**
 * A gift a viewer sends in the live room.
 */
public class LivingSendGiftEntity {
    /**
     * Public as well as behind its getter and setter, so it can be written either way.
     */
    public String giftName;
    private int giftNum;
    private Drawable giftDrawable;
    private String headImg;
    private String username;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public Drawable getGiftDrawable() {
        return giftDrawable;
    }

    public void setGiftDrawable(Drawable giftDrawable) {
        this.giftDrawable = giftDrawable;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
