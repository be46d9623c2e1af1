package com.evdanix.ai_class.ui.queryresult;

import android.app.Activity;

/**
 * Shares the text the page's script gives for a cell (a text page, pageType 8).
 */
public class TextShareTask extends PageShareTask {

    public TextShareTask(Activity activity, String cellId, BannerApi callback) {
        super(8, activity, cellId, callback);
    }
}
