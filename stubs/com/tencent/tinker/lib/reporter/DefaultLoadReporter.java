/*
 * Stand-in for Tencent Tinker's DefaultLoadReporter (com.tencent.tinker.lib.reporter, not served): handed to Bugly's
 * Beta.installTinker; no patch is ever loaded here.
 */
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter {

    public DefaultLoadReporter(Context context) {
    }
}
