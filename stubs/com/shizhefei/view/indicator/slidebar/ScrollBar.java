// Stands in for shizhefei ViewPagerIndicator's ScrollBar under its own name (members in c_2).
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar extends c_2 {
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }
}
