/*
 * Hosts the video list. onCreate inflates the layout, and once the annotated views are bound,
 * initView puts a new VideoListFragment_ into fl_content.
 */
package com.evdanix.teacher.activity.videolist;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.widget.FrameLayout;

import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class VideoListActivity extends FragmentActivity {
    @ViewById
    FrameLayout fl_content;
    VideoListFragment_ videoListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
    }

    @AfterViews
    public void initView() {
        videoListFragment = new VideoListFragment_();
        // replace removes any fragment already in fl_content. commit is applied asynchronously,
        // not immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, videoListFragment).commit();

    }
}
