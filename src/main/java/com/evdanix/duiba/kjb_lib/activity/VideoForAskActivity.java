package com.evdanix.duiba.kjb_lib.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;

/**
 * The old forum's video page: plays video_url (ActivityNavigator.startVideoForAsk) with a media
 * controller; the tree has only its name and its listeners: the back bar stops and leaves
 * (VideoForAskActivity$1), a touch shows or hides the bar and the controller ($2), the loader stays
 * until the video is ready ($3).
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
        videoView.setMediaController(mediaController);
        findViewById(KjbLibResource.IdRes.kjb_lib_bar_back).setOnClickListener(new VideoForAskActivity$1(this));
        videoView.setOnTouchListener(new VideoForAskActivity$2(this, findViewById(KjbLibResource.IdRes.kjb_lib_video_for_ask_bar)));
        videoView.setOnPreparedListener(new VideoForAskActivity$3(this));
        showProgressDialog();
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url") == null ? "" : getIntent().getStringExtra("video_url")));
        videoView.start();
    }
}
