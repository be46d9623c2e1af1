/*
 * Carries one offline download task as a plain bean. The no-argument constructor builds a task
 * field by field, and the full constructor takes every field in declaration order. Setters store
 * values as given with no checks, so downType and status accept any int, not only the listed
 * codes. toString shows only the file name, type, status, progress range and path.
 */
package com.evdanix.textdown;

/**
 * One download task of the offline cache (table DOWN_TASK_ENTITY, see DownTaskEntityDao): what is
 * downloaded (sku, class, course, chapter, video), its type (10 video, 20 audio, 40 practice,
 * 99 other), its status (100 waiting, 200 downloading, 400 done, ...), where it comes from and
 * goes to, and how far it got (start of end bytes).
 */
public class DownTaskEntity {

    /**
     * A boxed Long, so a task can have no id, unlike the primitive fields, which default to 0.
     */
    private Long id;
    /**
     * skuId, classID, roomId and videoId are Strings while chapterId and courseId are longs, so
     * the former must be compared with equals.
     */
    private String skuId;
    private String skuName;
    private String classID;
    private String className;
    private String classImg;
    private String roomId;
    private String videoId;
    private long chapterId;
    private String chapterName;
    private int chapterOrder;
    private long courseId;
    private String courseName;
    private int courseOrder;
    private int downType;
    private int status;
    private String downUrl;
    private String fileName;
    private String filePath;
    /**
     * start and end are longs, so byte counts past Integer.MAX_VALUE (about 2 GB) still fit.
     */
    private long start;
    private long end;
    /**
     * The video length is stored as text, so it has to be parsed before any arithmetic.
     */
    private String video_videoLength;
    private String video_player_type;
    private int classArg1;
    private String column1;
    private String column2;
    /**
     * customJson is kept as a raw string; nothing here parses it.
     */
    private String customJson;

    /**
     * Leaves every reference null and every number 0, including status 0, which is none of the
     * listed status codes.
     */
    public DownTaskEntity() {
    }

    /**
     * Parameters follow the field order exactly. Many neighbours share a type, such as the seven
     * Strings from skuId to videoId, or start and end. Swapped arguments therefore compile without
     * error and store values in the wrong fields.
     */
    public DownTaskEntity(Long id, String skuId, String skuName, String classID, String className, String classImg, String roomId, String videoId, long chapterId, String chapterName, int chapterOrder, long courseId, String courseName, int courseOrder, int downType, int status, String downUrl, String fileName, String filePath, long start, long end, String video_videoLength, String video_player_type, int classArg1, String column1, String column2, String customJson) {
        this.id = id;
        this.skuId = skuId;
        this.skuName = skuName;
        this.classID = classID;
        this.className = className;
        this.classImg = classImg;
        this.roomId = roomId;
        this.videoId = videoId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterOrder = chapterOrder;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseOrder = courseOrder;
        this.downType = downType;
        this.status = status;
        this.downUrl = downUrl;
        this.fileName = fileName;
        this.filePath = filePath;
        this.start = start;
        this.end = end;
        this.video_videoLength = video_videoLength;
        this.video_player_type = video_player_type;
        this.classArg1 = classArg1;
        this.column1 = column1;
        this.column2 = column2;
        // All 27 fields are assigned, so a task built here needs no further setter calls.
        this.customJson = customJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseOrder() {
        return courseOrder;
    }

    public void setCourseOrder(int courseOrder) {
        this.courseOrder = courseOrder;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Any int is stored; moving a task between states is up to the caller.
        this.status = status;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        // Progress reads as start over end: start 5,242,880 of end 20,971,520 is 25% done. Nothing
        // here keeps start at or below end.
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getVideo_videoLength() {
        return video_videoLength;
    }

    public void setVideo_videoLength(String video_videoLength) {
        this.video_videoLength = video_videoLength;
    }

    public String getVideo_player_type() {
        return video_player_type;
    }

    public void setVideo_player_type(String video_player_type) {
        this.video_player_type = video_player_type;
    }

    public int getClassArg1() {
        return classArg1;
    }

    public void setClassArg1(int classArg1) {
        this.classArg1 = classArg1;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getCustomJson() {
        return customJson;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    @Override
    public String toString() {
        // Ids, names and urls are left out, so two tasks for different videos print alike when
        // their file name, type, status, range and path match.
        return "DownTaskEntity{fileName=" + fileName + ", downType=" + downType + ", status=" + status
                + ", start=" + start + ", end=" + end + ", filePath=" + filePath + "}";
    }
}
