package com.evdanix.video;

import com.evdanix.video.R;

/**
 * The module's R under another name: each nested class names the app's resources its files read.
 */
public final class ResourceIds {

    public static final class StringIds {
        public static final int allow234_warn = R.string.allow234_warn;
        public static final int allow234_warn2 = R.string.allow234_warn2;
        public static final int connect_break = R.string.connect_break;
    }
}
