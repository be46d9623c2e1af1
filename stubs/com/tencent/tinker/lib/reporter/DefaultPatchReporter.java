/*
 * Stand-in for Tencent Tinker's DefaultPatchReporter (com.tencent.tinker.lib.reporter, not served): handed to Bugly's
 * Beta.installTinker; no patch is ever loaded here.
 */
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter {

    public DefaultPatchReporter(Context context) {
    }
}
