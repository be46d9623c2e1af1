// Stand-in for the CC live SDK's debounce helper (com.bokecc.sdk.mobile.live.util.DebouncingUtils): a key is valid again once the interval has passed.
package com.bokecc.sdk.mobile.live.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class DebouncingUtils {

    private static final Map<String, Long> LAST = new HashMap<String, Long>();

    public static synchronized boolean isValid(String key, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST.get(key);
        if (last != null && now - last < intervalMillis) {
            return false;
        }
        LAST.put(key, now);
        return true;
    }
}
