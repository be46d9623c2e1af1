// Stand-in for the product's GSYVideoPlayer fork's CustomVideoType (repackaged as
// com.evdanix.modulevideo; not served): which controls a player customises, as (flag, type) pairs.
package com.evdanix.modulevideo.utils;

import java.util.HashSet;
import java.util.Set;

public class CustomVideoType {
    public static final int DEFAULT_FLAG = 0;
    public static final int REMOVE_FLAG = 1;

    public static final int ALL = 0;
    public static final int START_BUTTON_REMOVE = 1;
    public static final int FULLSCREEEN_BUTTON_REMOVE = 2;
    public static final int PROGRESS_REMOVE = 3;
    public static final int CURRENT_TIME_REMOVE = 4;

    private final Set<Long> types = new HashSet<>();

    /** A new player customises all its controls (DEFAULT_FLAG, ALL). */
    public CustomVideoType() {
        addType(DEFAULT_FLAG, ALL);
    }

    public CustomVideoType addType(int flag, int type) {
        types.add(key(flag, type));
        return this;
    }

    public CustomVideoType removeType(int flag, int type) {
        types.remove(key(flag, type));
        return this;
    }

    public boolean containsType(int flag, int type) {
        return types.contains(key(flag, type));
    }

    private static long key(int flag, int type) {
        return ((long) flag << 32) | (type & 0xffffffffL);
    }
}
