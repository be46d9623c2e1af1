/*
 * Shared progress record for one download. The URL and file name are fixed at construction, while
 * the status, the done/total byte pair and a pause flag are updated as the download runs and read
 * elsewhere.
 */
package com.evdanix.downtool.duia.entity;

/**
 * Progress of one class-video (Gensee) download: its source, file name, status (as DownTaskEntity's)
 * and bytes done of the total.
 */
public class DownloadInfo {
    private String downloadUrl;
    private String fileName;
    /**
     * Volatile so that a value written by one thread is seen by another without locks; each field
     * is read alone, so a reader may see a new start with an old end.
     */
    private volatile int status;
    private volatile long start;
    private volatile long end;
    private volatile boolean netChangePause;

    public DownloadInfo(String downloadUrl, String fileName, int status) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public boolean isNetChangePause() {
        return netChangePause;
    }

    public void setNetChangePause(boolean netChangePause) {
        this.netChangePause = netChangePause;
    }

    @Override
    public String toString() {
        // Prints file, status and progress, e.g. DownloadInfo{a.mp4, status=200, 512/1024}.
        return "DownloadInfo{" + fileName + ", status=" + status + ", " + start + "/" + end + "}";
    }
}
