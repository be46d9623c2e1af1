/*
 * Stand-in for LeCloud's IMediaDataVideoView (com.lecloud.sdk, vendor video SDK, not served): the
 * calls the app makes on a LeCloud video view.
 */
package com.lecloud.sdk.videoview;

import android.content.res.Configuration;
import android.os.Bundle;

public interface IMediaDataVideoView {
    void setDataSource(String path);

    void setDataSource(Bundle bundle);

    void setVideoViewListener(VideoViewListener listener);

    void onStart();

    void onResume();

    void onPause();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void resetPlayer();

    boolean isPlaying();

    void setCacheWatermark(int high, int low);

    void setMaxDelayTime(int time);

    void setCachePreSize(int size);

    void setCacheMaxSize(int size);
}
