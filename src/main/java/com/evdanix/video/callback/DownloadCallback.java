package com.evdanix.video.callback;

import com.evdanix.video.download.DownloadInfo;

/**
 * What DownloadManager tells its observer (the download list) when a video loads, finishes or
 * fails. The older screens listen under other names (onUpdate, onDownloadProgress on progress;
 * onMessage, onDownloadChanged on a finish; onFailed on a failure): each is told the same events.
 */
public interface DownloadCallback {

    /** The video with this id finished downloading. */
    default void onDownloadSuccess(String videoId) {
        onMessage(videoId);
        onDownloadChanged(videoId);
    }

    /** This download failed on every node. */
    default void onDownloadFailure(DownloadInfo downloadInfo) {
        onFailed(downloadInfo.getVideoId());
        onUpdate(downloadInfo);
    }

    /** This download's state or progress changed. */
    default void onUpdate(DownloadInfo downloadInfo) {
        onDownloadProgress(downloadInfo);
    }

    default void onDownloadProgress(DownloadInfo downloadInfo) {
    }

    default void onMessage(String message) {
    }

    default void onDownloadChanged(String type) {
    }

    default void onFailed(String message) {
    }
}
