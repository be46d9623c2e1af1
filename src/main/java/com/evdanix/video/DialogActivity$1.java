package com.evdanix.video;

/**
 * Runnable that closes the dialog of the DialogActivity it holds when posted.
 */
class DialogActivity$1 implements Runnable {
    final DialogActivity activity;

    DialogActivity$1(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
    }
}
