/*
 * Stand-in for the CC SDK's HdDownloadListener (com.bokecc.download, vendor download SDK, not
 * served): what a downloader tells its owner.
 */
package com.bokecc.download;

public interface HdDownloadListener {
    void handleProcess(long current, long total, String url);

    void handleException(HdHuodeException exception, int status, String url);

    void handleStatus(String url, int status);

    void handleCancel(String url);
}
