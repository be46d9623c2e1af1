/*
 * A plain mutable record of one text-file download. Fields are set through setters after the
 * no-argument constructor and read back by getters, and no method checks or links them. Progress
 * lives in downloadedSize against totalSize, and state moves among the STATE_* values. The
 * listener field rides along only for live screen updates.
 */
package com.evdanix.textdown.download.courseware;

import callback.TextDownListener;

/**
 * One download task of a text file (courseware, textbook, PDF): its key, title (tkName for a
 * question-bank PDF), downType (as TextDownBean's), class, source url, target file, bytes done of
 * the total, state (STATE_*) and fileType (1 PDF).
 */
public class TextDownTaskInfo {

    /**
     * Boxed so it can stay null until an id is given; a freshly built task has none.
     */
    private Long id;
    private String taskKey;
    private String title;
    private String tkName;
    private int downType;
    private int classId;
    private String url;
    private String filePath;
    /**
     * Both sizes start at 0, so a share such as downloadedSize / totalSize must guard against a
     * zero total; with 512 of 2048 bytes done the share is 0.25.
     */
    private long totalSize;
    private long downloadedSize;
    /**
     * Starts at 0, which equals STATE_WAIT, so a new task reads as waiting; setState takes any int
     * without checking it against the constants.
     */
    private int state;
    private int fileType;

    /** States of a task. */
    public static final int STATE_WAIT = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;

    /** Told of this task's progress while a screen shows it; not stored. */
    private transient TextDownListener downloadListener;

    public TextDownListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * The field holds one listener at a time, the last one set; passing null detaches it.
     */
    public void setDownloadListener(TextDownListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public TextDownTaskInfo() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTkName() {
        return tkName;
    }

    public void setTkName(String tkName) {
        this.tkName = tkName;
    }
    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }
    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
