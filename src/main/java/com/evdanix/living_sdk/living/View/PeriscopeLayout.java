/*
 * Keeps a running count raised by addHeart and writes it into the TextView given to startPlay,
 * unless paused. While paused, hearts still add to the count and resumePlay then shows the total.
 * After destroyPlay no view is held, so later updates write nothing.
 */
package com.evdanix.living_sdk.living.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The room's people count with its hearts: each heart counts one; paused, it keeps the count.
 */
public class PeriscopeLayout extends RelativeLayout {
    private TextView countView;
    private int count;
    private boolean paused;

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay(TextView countView, boolean paused) {
        this.countView = countView;
        this.paused = paused;
        show();
    }

    public void addHeart(int heart) {
        // For example, with a count of 3 while paused, addHeart(2) makes it 5 and leaves the text
        // unchanged, and resumePlay then shows 5.
        count += heart;
        show();
    }

    public void pausePlay() {
        paused = true;
    }

    public void resumePlay() {
        paused = false;
        show();
    }

    /**
     * Clears the view passed in, which may differ from the one startPlay stored, and leaves the
     * paused state unchanged.
     */
    public void stopPlay(TextView countView) {
        count = 0;
        if (countView != null) countView.setText("");
    }

    public void reduce2over(boolean over) {
        if (over) {
            paused = true;
        }
    }

    public void destroyPlay() {
        countView = null;
    }

    private void show() {
        if (countView != null && !paused) {
            countView.setText(String.valueOf(count));
        }
    }
}
