package com.evdanix.online_qbank;

import com.evdanix.ssx.app_ssx.R;

/**
 * The online question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class OnlineQbankResources {

    public static final class LayoutResources {
        public static final int item_online_qbank_home_testing = R.layout.item_online_qbank_home_testing;
        public static final int online_qbank_yindao = R.layout.online_qbank_yindao;
    }

    public static final class id {
        public static final int image = R.id.image;
        public static final int online_qbank_title_layout = R.id.online_qbank_title_layout;
    }

    public static final class string {
        public static final int next_special_subject = R.string.next_special_subject;
        public static final int online_tishi = R.string.online_tishi;
    }
}
