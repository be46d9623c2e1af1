package com.evdanix.ssxqbank;

import com.evdanix.ssx.app_ssx.R;

/**
 * The ssxqbank module's R under another name: each nested class names the app's resources its
 * files read.
 */
public final class ResourceIds {
    public static final class ColorIds {
        public static final int color6 = R.color.ssxqbank_color6;
    }
}
