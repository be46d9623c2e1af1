package com.example.res;

import com.evdanix.ssx.app_ssx.R;

/**
 * The older question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class AppResources {

    public static final class OlqbankResources {
        /** The skus whose question bank database ships in assets, with their names and versions. */
        public static final int olqbank_sku = R.array.olqbank_sku;
        public static final int olqbank_sku_name = R.array.olqbank_sku_name;
        public static final int olqbank_db_version = R.array.olqbank_db_version;
    }
}
