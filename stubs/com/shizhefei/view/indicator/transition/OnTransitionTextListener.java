// Stands in for shizhefei ViewPagerIndicator's OnTransitionTextListener: tab text colour/size follow the selection.
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private float selectSize = -1;
    private float unSelectSize = -1;
    private boolean hasColor;
    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener() {
    }

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        setColor(selectColor, unSelectColor);
        setSize(selectSize, unSelectSize);
    }

    public final OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public final OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.hasColor = true;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** The TextView of a tab; override when the tab view is not the TextView itself. */
    public TextView getTextView(View tabItemView, int position) {
        return (TextView) tabItemView;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (hasColor) {
            textView.setTextColor(Color.argb(
                    mix(Color.alpha(unSelectColor), Color.alpha(selectColor), selectPercent),
                    mix(Color.red(unSelectColor), Color.red(selectColor), selectPercent),
                    mix(Color.green(unSelectColor), Color.green(selectColor), selectPercent),
                    mix(Color.blue(unSelectColor), Color.blue(selectColor), selectPercent)));
        }
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static int mix(int from, int to, float percent) {
        return (int) (from + (to - from) * percent);
    }
}
