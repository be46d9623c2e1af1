// Stand-in for the LeCloud SDK's upload-service log (com.lecloud.uploadservice.util.UploadLog).
package com.lecloud.uploadservice.util;

import android.util.Log;

public final class UploadLog {
    public static void error(String message) {
        Log.e("UploadService", message);
    }
}
