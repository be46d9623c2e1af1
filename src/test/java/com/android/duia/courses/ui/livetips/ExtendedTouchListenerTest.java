/*
 * Checks that ExtendedTouchListener, set as a plain View's touch listener, turns each down-up pair
 * into one direction callback. The anonymous subclass records each callback's direction in seen,
 * so the assertion checks both which callbacks fire and in what order.
 */
package com.android.duia.courses.ui.livetips;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The live-tips banner's swipe listener: each swipe reports its own direction. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedTouchListenerTest {

    @Test
    public void aSwipeToTheRightIsRightAndOneToTheLeftIsLeft() {
        List<String> seen = new ArrayList<>();
        ExtendedTouchListener listener = new ExtendedTouchListener() {
            @Override
            public void onLeftTouch(MotionEvent event) {
                seen.add("left");
            }

            @Override
            public void onRightTouch(MotionEvent event) {
                seen.add("right");
            }

            @Override
            public void onTopTouch(MotionEvent event) {
                seen.add("top");
            }

            @Override
            public void onBottomTouch(MotionEvent event) {
                seen.add("bottom");
            }
        };
        View banner = new View(RuntimeEnvironment.getApplication());
        banner.setOnTouchListener(listener);
        // Each down-up pair is one gesture. The first moves from x 100 to 300 at the same y, a
        // 200-pixel move right. The second, with its own down time of 200, moves from 300 back to
        // 100. Since y never changes, the test expects only horizontal callbacks: right, then
        // left.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 100, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(200, 200, MotionEvent.ACTION_DOWN, 300, 100, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(200, 300, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(Arrays.asList("right", "left"), seen);
    }
}
