/* Stand-in for xUtils 2 BitmapDisplayConfig (com.lidroid.xutils), which no registry serves: the drawables shown meanwhile. */
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

public class BitmapDisplayConfig {

    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;
    private Animation animation;

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }
}
