/*
 * Plays one video from an intent URI in a VideoView with a system MediaController attached,
 * holding a progress dialog until the player reports it is prepared. Three static nested listeners
 * each keep a reference to the activity and reach into its videoView and mediaController fields,
 * so both fields must be set in onCreate before any listener is registered.
 */
package com.evdanix.duiba.kjb_lib.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The old forum's video page: plays video_url (ActivityNavigator.startVideoForAsk) with a media
 * controller; the tree has only its name and its listeners: the back bar stops and leaves
 * (BackClickListener), a touch shows or hides the bar and the controller (ControlsToggleTouchListener),
 * the loader stays until the video is ready (VideoPreparedListener).
 */
public class VideoForAskActivity extends BaseActivity {
    VideoView videoView;
    MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(KjbLibResource.LayoutRes2.kjb_lib_activity_video_for_ask);
        videoView = (VideoView) findViewById(KjbLibResource.IdRes.kjb_lib_video_for_ask_vv);
        mediaController = new MediaController(this);
        // Attaching the controller lets VideoView anchor it; the back and touch listeners show and
        // hide this same instance.
        videoView.setMediaController(mediaController);
        findViewById(KjbLibResource.IdRes.kjb_lib_bar_back).setOnClickListener(new BackClickListener(this));
        videoView.setOnTouchListener(new ControlsToggleTouchListener(this, findViewById(KjbLibResource.IdRes.kjb_lib_video_for_ask_bar)));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // The dialog goes up before the URI is set so it covers preparation; only onPrepared
        // dismisses it, so while the video is not prepared it stays up until the back bar is used.
        showProgressDialog();
        // A missing extra is replaced before parsing, so Uri.parse is never passed null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url") == null ? "" : getIntent().getStringExtra("video_url")));
        // VideoView accepts start() before preparation and begins playback once the player is
        // ready.
        videoView.start();
    }

    private static class BackClickListener implements View.OnClickListener {
        final VideoForAskActivity activity;

        BackClickListener(VideoForAskActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The two analytics hooks bracket the click; the exit call comes after finish() so
            // every enter has a matching exit.
            VdsAgent.onClick(this, view);
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Playback stops and the controller's floating window is hidden before the activity
            // finishes, so neither outlives the page.
            this.activity.videoView.stopPlayback();
            this.activity.mediaController.hide();
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    private static class ControlsToggleTouchListener implements View.OnTouchListener {
        final VideoForAskActivity activity;
        final View controlView;

        ControlsToggleTouchListener(VideoForAskActivity activity, View controlView) {
            this.activity = activity;
            this.controlView = controlView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Each press toggles the controls and media controller together.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The bar's visibility drives the toggle: GONE means hidden, so a press shows
                // both; any other state hides both. The starting state comes from the layout.
                if (this.controlView.getVisibility() == View.GONE) {
                    this.controlView.setVisibility(View.VISIBLE);
                    this.activity.mediaController.show();
                } else {
                    this.controlView.setVisibility(View.GONE);
                    this.activity.mediaController.hide();
                }
            }
            // Returning false leaves the touch unconsumed, so VideoView still receives the event.
            return false;
        }
    }

    private static class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        final VideoForAskActivity activity;

        VideoPreparedListener(VideoForAskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            // Runs once the player is prepared; it only removes the loader, since playback was
            // already requested in onCreate.
            this.activity.dismissProgressDialog();
        }
    }
}
