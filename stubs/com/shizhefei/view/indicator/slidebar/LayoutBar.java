// Stands in for shizhefei ViewPagerIndicator's LayoutBar: a slider inflated from a layout.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutBar implements ScrollBar {
    protected View slideView;
    protected Gravity gravity;
    private final ViewGroup.LayoutParams layoutParams;
    private final int height;
    private final int width;

    public LayoutBar(Context context, int layoutId, Gravity gravity) {
        slideView = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        layoutParams = slideView.getLayoutParams();
        height = layoutParams.height;
        width = layoutParams.width;
        this.gravity = gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        if (height > 0) {
            return height;
        }
        layoutParams.height = tabHeight;
        return tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        if (width > 0) {
            return width;
        }
        layoutParams.width = tabWidth;
        return tabWidth;
    }

    @Override
    public View getSlideView() {
        return slideView;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
