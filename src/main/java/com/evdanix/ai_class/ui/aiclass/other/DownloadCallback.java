package com.evdanix.ai_class.ui.aiclass.other;

import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

/**
 * Told once a courseware download has been queued (with its task).
 */
public interface DownloadCallback {
    void onSuccess(TextDownTaskInfo textDownTaskInfo);
}
