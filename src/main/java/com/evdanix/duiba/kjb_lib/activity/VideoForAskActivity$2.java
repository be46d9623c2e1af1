package com.evdanix.duiba.kjb_lib.activity;

import android.view.MotionEvent;
import android.view.View;

class VideoForAskActivity$2 implements View.OnTouchListener {
    final VideoForAskActivity activity;
    final View controlView;

    VideoForAskActivity$2(VideoForAskActivity activity, View controlView) {
        this.activity = activity;
        this.controlView = controlView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN. 8 is GONE and 0 is VISIBLE, so each press toggles the controls
        // and media controller together.
        if (event.getAction() == 0) {
            if (this.controlView.getVisibility() == 8) {
                this.controlView.setVisibility(0);
                this.activity.mediaController.show();
            } else {
                this.controlView.setVisibility(8);
                this.activity.mediaController.hide();
            }
        }
        // Returning false leaves the event unconsumed, so the video view still gets it.
        return false;
    }
}
