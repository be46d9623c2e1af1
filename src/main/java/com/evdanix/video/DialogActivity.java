/*
 * Builds a single alert dialog in onCreate and sends each way out of it, either button or a
 * cancel, through a runnable posted on the main-thread handler. That runnable calls dismissDialog,
 * which closes the dialog and then finishes the activity. The preference is written only on the
 * positive button, before the post.
 */
package com.evdanix.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evdanix.video.utils.PreferenceUtils;

/**
 * The prompt before a lesson is cached over the mobile network (DownloadPopupWindow): going on
 * keeps "isgoonvideo", so the download window caches without asking again; either answer closes
 * the prompt and this page.
 */
public class DialogActivity extends Activity {

    private AlertDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.video_flow_download_tip)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    PreferenceUtils.setBoolean(this, "isgoonvideo", true);
                    // Posting delays closing until the click callback has returned.
                    handler.post(new DismissDialogRunnable(this));
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> handler.post(new DismissDialogRunnable(this)))
                .setOnCancelListener(d -> handler.post(new DismissDialogRunnable(this)))
                .create();
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check lets a repeated call skip the dismiss and only call finish.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still open when the activity is destroyed is dismissed here, so it does not
        // leak its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Static, so it reaches the activity only through the reference it is given.
     */
    private static class DismissDialogRunnable implements Runnable {
        final DialogActivity activity;

        DismissDialogRunnable(DialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.dismissDialog();
        }
    }
}
