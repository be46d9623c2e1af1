package com.evdanix.duiba.kjb_lib.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Back click: stops playback and hides the controller before finishing, so nothing keeps playing
 * after the screen closes.
 */
class VideoForAskActivity$1 implements View.OnClickListener {
    final VideoForAskActivity activity;

    VideoForAskActivity$1(VideoForAskActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Analytics hooks wrap the handler; enter and exit must stay paired around the body.
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.videoView.stopPlayback();
        this.activity.mediaController.hide();
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
