/*
 * Stand-in for the Gensee SDK's gift cool-down view com.gensee.view.PercentLemon (vendor live-class
 * SDK, not served): keeps the percent it was sent to; draws nothing.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PercentLemon extends View {
    private float percent;

    public PercentLemon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animatToPercent(float percent) {
        this.percent = percent;
    }

    /** Told when a cool-down has run out. */
    public interface IdleCallBack {
    }
}
