/*
 * Stand-in for the LeCloud upload service's manager (com.lecloud.uploadservice, vendor SDK, not
 * served): there is no upload server here; it keeps which uploads were cancelled.
 */
package com.lecloud.uploadservice;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UploadManager {

    private static Context sContext;
    private static final Set<String> sCancelled = Collections.synchronizedSet(new HashSet<String>());

    private UploadManager() {
    }

    public static void init(Context context, String serverUrl) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void cancelUpload(String uploadId) {
        if (uploadId != null) {
            sCancelled.add(uploadId);
        }
    }

    public static void cancelAllUploads() {
        sCancelled.add("*");
    }

    public static boolean isCancelled(String uploadId) {
        return sCancelled.contains("*") || sCancelled.contains(uploadId);
    }
}
