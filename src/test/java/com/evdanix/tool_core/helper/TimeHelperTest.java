/*
 * Reads the clock with getCurrentTime, sleeps 5 ms, calls update and reads it again with now. The
 * first read must fall between two system clock reads, and the second must be strictly larger than
 * the first.
 */
package com.evdanix.tool_core.helper;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app clock the countdowns and "today" checks read.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeHelperTest {

    @Test
    public void readsTheCurrentTimeAndMovesOn() throws InterruptedException {
        long before = System.currentTimeMillis();
        long t1 = TimeHelper.getCurrentTime();
        // The 5 ms sleep makes sure the system clock has moved on, so the refreshed value can
        // exceed t1.
        Thread.sleep(5);
        TimeHelper.update();
        long t2 = TimeHelper.now();
        assertTrue(t1 >= before && t1 <= System.currentTimeMillis());
        assertTrue(t2 > t1);
    }
}
