/*
 * Hands a callback to a DuiaIjkVideoView through its setVideoViewCallBack.
 */
package com.evdanix.duiavideomiddle.utils;

import com.evdanix.duiavideomiddle.player.ijk.DuiaIjkVideoView;
import com.evdanix.videotransfer.VideoViewTransferInterFace;
import com.evdanix.videotransfer.callback.IVideoViewCallBack;

/** The video module's implementation of VideoViewTransferInterFace (made by class in VideoViewTransferHelper). */
public class VideoViewTransferImpl implements VideoViewTransferInterFace {
    @Override
    public void setiVideoViewCallBack(DuiaIjkVideoView videoView, IVideoViewCallBack callBack) {
        // A null view is skipped, so the call then does nothing and throws nothing.
        if (videoView != null) {
            videoView.setVideoViewCallBack(callBack);
        }
    }
}
