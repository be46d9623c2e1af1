/*
 * The video source is set when the popup is built, and playback starts only when the popup is
 * shown below its anchor. Completion and any dismissal both go through dismiss(), which stops
 * playback before the window closes.
 */
package com.evdanix.ai_class.ui.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.VideoView;

import com.evdanix.ai_class.R;

/**
 * The insurance video, played in a popup below the page's title: it starts when shown, pauses
 * and plays on demand, and closes itself when the video ends.
 */
public class VideoForSafePop extends PopupWindow {

    private final VideoView videoView;

    public VideoForSafePop(Context context, String url) {
        super(LayoutInflater.from(context).inflate(R.layout.ai_pop_video_for_safe, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A ColorDrawable of colour 0 is fully transparent, so only the layout's own content is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0));
        videoView = getContentView().findViewById(R.id.vv_safe_video);
        videoView.setVideoURI(Uri.parse(url));
        // The end of the video closes the popup through the same dismiss() path as a manual close.
        videoView.setOnCompletionListener(mp -> dismiss());
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void play() {
        // Does nothing while the popup is hidden, so the video cannot play without a window.
        if (isShowing()) videoView.start();
    }

    public void pause() {
        if (videoView.canPause()) videoView.pause();
    }

    @Override
    public void showAsDropDown(android.view.View anchor) {
        super.showAsDropDown(anchor);
        videoView.start();
    }

    @Override
    public void dismiss() {
        // Stops playback before the window closes, on every dismiss path.
        videoView.stopPlayback();
        super.dismiss();
    }
}
