package com.evdanix.ai_class.ui.queryresult;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Shares a cell of a report page (pageType, and subType where the page has kinds): the page's
 * script gives what the cell shares; an empty answer has nothing to share.
 */
public class PageShareTask {
    final int pageType;
    final int subType;

    public PageShareTask(int pageType, Activity activity, String cellId, BannerApi callback) {
        this(pageType, 0, activity, cellId, callback);
    }

    public PageShareTask(int pageType, int subType, Activity activity, final String cellId, final BannerApi callback) {
        this.pageType = pageType;
        this.subType = subType;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cellId) || "null".equals(cellId)) {
                    callback.onError();
                } else {
                    callback.onSuccess(cellId);
                }
            }
        });
    }
}
