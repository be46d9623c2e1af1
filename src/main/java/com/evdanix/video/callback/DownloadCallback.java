package com.evdanix.video.callback;

import com.evdanix.video.download.DownloadInfo;

/**
 * What DownloadManager tells its observer (the download list) when a video finishes or fails.
 */
public interface DownloadCallback {

    /** The video with this id finished downloading. */
    void onDownloadSuccess(String videoId);

    /** This download failed on every node. */
    void onDownloadFailure(DownloadInfo downloadInfo);
}
