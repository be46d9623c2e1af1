/*
 * Stand-in for Tencent Tinker's DefaultPatchListener (com.tencent.tinker.lib.listener, not served): handed to Bugly's
 * Beta.installTinker; no patch is ever loaded here.
 */
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener {

    public DefaultPatchListener(Context context) {
    }
}
