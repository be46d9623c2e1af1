/*
 * A plain holder with a getter and setter for each field. Objects compare and hash by id alone, so
 * two instances with the same id count as one entry in sets and hash maps even when their state or
 * progress differ. handler and selected are transient, so Java serialization leaves them out and
 * they come back as null and 0. Changing id while an object is in a HashSet, or is a HashMap key,
 * strands it there, since its hash changes with it.
 */
package com.evdanix.video.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * One queued video download as DownloadManager keeps it in "shejujun_download_xutils.db" (table
 * com_evdanix_video_download_DownloadInfo): where it comes from and goes to, its state and bytes,
 * and the course it belongs to. The running handler and the list's selection are not stored.
 */
public class DownloadInfo {

    /**
     * The only field that equals and hashCode read.
     */
    private long id;

    /**
     * Holds the running request's xUtils handler; it is null when none is attached, and also after
     * deserialization.
     */
    private transient HttpHandler<File> handler;

    private HttpHandler.State state;

    private String downloadUrl;

    private String fileName;

    private String fileSavePath;

    /**
     * progress and fileLength are longs, so sizes past 2 GB fit without overflow.
     */
    private long progress;

    private long fileLength;

    private boolean autoResume;

    private boolean autoRename;

    private String videoId;

    private int skuId;

    private int diccodeId;

    private String diccodeName;

    private String picpath;

    private int courseId;

    /**
     * Kept as text, apart from the numeric fileLength; nothing here keeps the two in step.
     */
    private String videoSize;

    /** 0: not switched, 1: switched to the other node once (or paused), 2: stopped by the user. */
    private int isSwitchNode;

    private int currentNode;

    private transient int selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getDiccodeId() {
        return diccodeId;
    }

    public void setDiccodeId(int diccodeId) {
        this.diccodeId = diccodeId;
    }

    public String getDiccodeName() {
        return diccodeName;
    }

    public void setDiccodeName(String diccodeName) {
        this.diccodeName = diccodeName;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Returns the 0/1/2 code documented on the field, not a boolean, despite the "is" prefix; the
     * setter's name drops the "is".
     */
    public int isSwitchNode() {
        return isSwitchNode;
    }

    public void setSwitchNode(int isSwitchNode) {
        this.isSwitchNode = isSwitchNode;
    }

    public int getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(int currentNode) {
        this.currentNode = currentNode;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; subclasses with the same id
        // also match.
        if (!(o instanceof DownloadInfo)) return false;
        return id == ((DownloadInfo) o).id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, which is the value
        // Long.hashCode gives; id 5 hashes to 5 and id 2^32 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }
}
