package com.evdanix.duiba.kjb_lib.activity;

import android.media.MediaPlayer;

class VideoForAskActivity$3 implements MediaPlayer.OnPreparedListener {
    final VideoForAskActivity activity;

    VideoForAskActivity$3(VideoForAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The loader stays up until the video is ready to play.
        this.activity.dismissProgressDialog();
    }
}
