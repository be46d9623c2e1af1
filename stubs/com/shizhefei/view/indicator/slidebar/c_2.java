// Stands in for shizhefei ViewPagerIndicator's ScrollBar (shrunk name c_2): the tab strip's slider.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface c_2 {

    /** getHeight(tabHeight) */
    int a(int tabHeight);

    /** getWidth(tabWidth) */
    int b(int tabWidth);

    View getSlideView();

    ScrollBar.Gravity getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
