package com.evdanix.videotransfer;

import com.evdanix.duiavideomiddle.player.ijk.DuiaIjkVideoView;
import com.evdanix.videotransfer.callback.IVideoViewCallBack;

/** The video module's side of the short-video player views (VideoViewTransferHelper's proxy). */
public interface VideoViewTransferInterFace {
    void setiVideoViewCallBack(DuiaIjkVideoView videoView, IVideoViewCallBack callBack);
}
