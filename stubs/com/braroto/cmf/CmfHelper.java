/*
 * Stand-in for the LeCloud CMF helper (com.braroto.cmf, vendor SDK, not served): holds the
 * application context the SDK was started with; a log upload ends with an error (there is no log
 * server).
 */
package com.braroto.cmf;

import android.content.Context;

import com.lecloud.uploadservice.LogUploadListener;

import java.util.UUID;

public final class CmfHelper {

    private static final CmfHelper INSTANCE = new CmfHelper();
    private Context mContext;

    private CmfHelper() {
    }

    public static CmfHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        if (mContext == null) {
            mContext = com.evdanix.tool_core.helper.AppContextHelper.getContext();
        }
        return mContext;
    }

    public void startLogUpload(String path, String screenshotPath, LogUploadListener listener) {
        if (listener != null) {
            listener.onError(UUID.randomUUID().toString(), 2, "no log server");
        }
    }
}
