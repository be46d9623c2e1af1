package com.evdanix.online_qbank;

import com.evdanix.ssx.app_ssx.R;

/**
 * The online question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class OnlineQbankResources {

    public static final class LayoutResources {
        public static final int item_online_qbank_home_testing = R.layout.item_online_qbank_home_testing;
    }
}
