package com.evdanix.videotransfer.callback;

/** What a short-video player view reports: buffering, playing, progress, first frame, end, error. */
public interface IVideoViewCallBack {
    void videoBufferEnd();

    void videoBufferStart();

    void videoPlay();

    void videoPlayCompleted();

    void videoPlayError();

    /** The position, in ms. */
    void videoPlayProgress(long progress);

    /** The position as "mm:ss". */
    void videoPlayTimeStr(String videoPlayTimeStr);

    /** The first frame is shown. */
    void videoRender();
}
