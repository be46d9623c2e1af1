/*
 * Holds one lesson as a mutable bean whose first block of fields, from chapterId to extra, matches
 * CourseListBean except that courseUnlock is a String here, followed by fields that bean lacks:
 * chapter purchase, homework and test paper state, and watch progress. Every getter returns its
 * field as stored and every setter overwrites it without checks. Java serialization writes every
 * field except the six transient download fields, which come back as 0 or null in a deserialized
 * copy. Boolean flags expose both an is and a get accessor over the same field.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A lesson of a class as the course home and the learning record keep it (table COURSE_BEAN): the lesson from the chapter list, with its homework and watch progress merged in.
 */
public class CourseBean implements Serializable {

    /**
     * Boxed, so it reads null until a value is set, unlike the int ids that read 0.
     */
    private Long id;
    // this device's download of the lesson's video (state of its task, file) and slides; not
    // stored in COURSE_BEAN
    private transient int down_state;
    /**
     * Transient like down_state above, so Java serialization skips all six download fields; a
     * deserialized copy reads 0 for the two states and null for the four strings.
     */
    private transient int pdf_down_state;
    private transient String pdf_down_url;
    private transient String pdf_file_path;
    private transient String fileName;
    private transient String filePath;
    /**
     * Not present in CourseListBean, so a lesson copied from that bean keeps 0 here until the
     * class id is set separately.
     */
    private int classId;
    private int chapterId;
    private String chapterName;
    private int courseId;
    private String courseName;
    private String courseDate;
    private String courseStartTime;
    private String courseEndTime;
    private int classroomType;
    /**
     * courseStatus, type, playType and the other code fields are plain ints with no range check;
     * an unset one reads 0.
     */
    private int courseStatus;
    private int type;
    private int playType;
    private int exampointStatus;
    private String examPoints;
    private int examPointsNum;
    private int aiStatus;
    private boolean courseIsBuy;
    /**
     * A String here but an int in CourseListBean, so copying between them needs a conversion, such
     * as String.valueOf one way and Integer.parseInt the other, and parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String courseUnlock;
    /**
     * classOrder and chapterOrder are separate ints; nothing in this bean sorts by them or
     * compares them, so a list of lessons keeps whatever order it was built in.
     */
    private int classOrder;
    private boolean hasReplayCourseVideo;
    private String courseUUID;
    private boolean hasPdf;
    private String pdfUrl;
    private boolean hasBigClassData;
    /**
     * The getter and setter pass this list object itself, not a copy, so the bean shares it with
     * whoever set it; it is null until set.
     */
    private List<CoursewareDownloadEntity> bigClassDataList;
    private String courseVideoId;
    private int lectureId;
    private String videoLength;
    private int baseClassScheduleCourseId;
    /**
     * Text, while lectureId and baseClassScheduleCourseId are ints, so it reads null rather than 0
     * when unset.
     */
    private String liveRoomId;
    private int playerType;
    private int chapterOrder;
    private String extra;
    /**
     * From here down the fields have no match in CourseListBean: chapter purchase, homework and
     * test paper state, then watch progress, all of which stay at 0, false or null after a copy
     * from that bean until set.
     */
    private boolean chapterIsBuy;
    private int homeworkStatus;
    private String homeworkTime;
    /**
     * The paper ids, paper status and accuracy are text, so they read null rather than 0 when
     * unset, and any numeric use of them must parse the text and handle null.
     */
    private String testPaperId;
    private String doTestPaperStatus;
    private String doTestPaperId;
    private String accuracy;
    private int recite;
    /**
     * Watch progress is text in an overall pair, watchPercentage and watchTime, and four prefixed
     * pairs, l, r, v and m; each pair is set and read on its own, and nothing here keeps the pairs
     * consistent with one another or with watchProgress.
     */
    private String watchProgress;
    private String watchPercentage;
    private String watchTime;
    /**
     * The accessors keep the lower-case prefix right after get and set, as in getlWatchPercentage,
     * so renaming any of these fields means renaming its accessors to match.
     */
    private String lWatchPercentage;
    private String lWatchTime;
    private String rWatchPercentage;
    private String rWatchTime;
    private String vWatchPercentage;
    private String vWatchTime;
    private String mWatchPercentage;
    private String mWatchTime;
    private String oldDataStatus;
    /**
     * Separate from videoLength above; both are text, and neither is derived from the other here.
     */
    private String videoTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public int getClassroomType() {
        return classroomType;
    }

    public void setClassroomType(int classroomType) {
        this.classroomType = classroomType;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getExampointStatus() {
        return exampointStatus;
    }

    public void setExampointStatus(int exampointStatus) {
        this.exampointStatus = exampointStatus;
    }

    public String getExamPoints() {
        return examPoints;
    }

    public void setExamPoints(String examPoints) {
        this.examPoints = examPoints;
    }

    public int getExamPointsNum() {
        return examPointsNum;
    }

    public void setExamPointsNum(int examPointsNum) {
        this.examPointsNum = examPointsNum;
    }

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    /**
     * isCourseIsBuy and getCourseIsBuy return the same field, so either accessor style reads one
     * value; hasReplayCourseVideo, hasPdf, hasBigClassData and chapterIsBuy are paired the same
     * way.
     */
    public boolean isCourseIsBuy() {
        return courseIsBuy;
    }

    public boolean getCourseIsBuy() {
        return courseIsBuy;
    }

    public void setCourseIsBuy(boolean courseIsBuy) {
        this.courseIsBuy = courseIsBuy;
    }

    public String getCourseUnlock() {
        return courseUnlock;
    }

    public void setCourseUnlock(String courseUnlock) {
        this.courseUnlock = courseUnlock;
    }

    public int getClassOrder() {
        return classOrder;
    }

    public void setClassOrder(int classOrder) {
        this.classOrder = classOrder;
    }

    public boolean isHasReplayCourseVideo() {
        return hasReplayCourseVideo;
    }

    public boolean getHasReplayCourseVideo() {
        return hasReplayCourseVideo;
    }

    public void setHasReplayCourseVideo(boolean hasReplayCourseVideo) {
        this.hasReplayCourseVideo = hasReplayCourseVideo;
    }

    public String getCourseUUID() {
        return courseUUID;
    }

    public void setCourseUUID(String courseUUID) {
        this.courseUUID = courseUUID;
    }

    public boolean isHasPdf() {
        return hasPdf;
    }

    public boolean getHasPdf() {
        return hasPdf;
    }

    public void setHasPdf(boolean hasPdf) {
        this.hasPdf = hasPdf;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public boolean isHasBigClassData() {
        return hasBigClassData;
    }

    /**
     * Returns a Boolean autoboxed from the primitive field, while isHasBigClassData returns
     * boolean; because the source is a primitive, this Boolean is never null.
     */
    public Boolean getHasBigClassData() {
        return hasBigClassData;
    }

    public void setHasBigClassData(boolean hasBigClassData) {
        this.hasBigClassData = hasBigClassData;
    }

    public List<CoursewareDownloadEntity> getBigClassDataList() {
        return bigClassDataList;
    }

    public void setBigClassDataList(List<CoursewareDownloadEntity> bigClassDataList) {
        this.bigClassDataList = bigClassDataList;
    }

    public String getCourseVideoId() {
        return courseVideoId;
    }

    public void setCourseVideoId(String courseVideoId) {
        this.courseVideoId = courseVideoId;
    }

    public int getLectureId() {
        return lectureId;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public int getBaseClassScheduleCourseId() {
        return baseClassScheduleCourseId;
    }

    public void setBaseClassScheduleCourseId(int baseClassScheduleCourseId) {
        this.baseClassScheduleCourseId = baseClassScheduleCourseId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isChapterIsBuy() {
        return chapterIsBuy;
    }

    public boolean getChapterIsBuy() {
        return chapterIsBuy;
    }

    public void setChapterIsBuy(boolean chapterIsBuy) {
        this.chapterIsBuy = chapterIsBuy;
    }

    public int getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(int homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    public String getHomeworkTime() {
        return homeworkTime;
    }

    public void setHomeworkTime(String homeworkTime) {
        this.homeworkTime = homeworkTime;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public String getDoTestPaperStatus() {
        return doTestPaperStatus;
    }

    public void setDoTestPaperStatus(String doTestPaperStatus) {
        this.doTestPaperStatus = doTestPaperStatus;
    }

    public String getDoTestPaperId() {
        return doTestPaperId;
    }

    public void setDoTestPaperId(String doTestPaperId) {
        this.doTestPaperId = doTestPaperId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getRecite() {
        return recite;
    }

    public void setRecite(int recite) {
        this.recite = recite;
    }

    public String getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(String watchProgress) {
        this.watchProgress = watchProgress;
    }

    public String getWatchPercentage() {
        return watchPercentage;
    }

    public void setWatchPercentage(String watchPercentage) {
        this.watchPercentage = watchPercentage;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getlWatchPercentage() {
        return lWatchPercentage;
    }

    public void setlWatchPercentage(String lWatchPercentage) {
        this.lWatchPercentage = lWatchPercentage;
    }

    public String getlWatchTime() {
        return lWatchTime;
    }

    public void setlWatchTime(String lWatchTime) {
        this.lWatchTime = lWatchTime;
    }

    public String getrWatchPercentage() {
        return rWatchPercentage;
    }

    public void setrWatchPercentage(String rWatchPercentage) {
        this.rWatchPercentage = rWatchPercentage;
    }

    public String getrWatchTime() {
        return rWatchTime;
    }

    public void setrWatchTime(String rWatchTime) {
        this.rWatchTime = rWatchTime;
    }

    public String getvWatchPercentage() {
        return vWatchPercentage;
    }

    public void setvWatchPercentage(String vWatchPercentage) {
        this.vWatchPercentage = vWatchPercentage;
    }

    public String getvWatchTime() {
        return vWatchTime;
    }

    public void setvWatchTime(String vWatchTime) {
        this.vWatchTime = vWatchTime;
    }

    public String getmWatchPercentage() {
        return mWatchPercentage;
    }

    public void setmWatchPercentage(String mWatchPercentage) {
        this.mWatchPercentage = mWatchPercentage;
    }

    public String getmWatchTime() {
        return mWatchTime;
    }

    public void setmWatchTime(String mWatchTime) {
        this.mWatchTime = mWatchTime;
    }

    public String getOldDataStatus() {
        return oldDataStatus;
    }

    public void setOldDataStatus(String oldDataStatus) {
        this.oldDataStatus = oldDataStatus;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Accessors of the transient download fields; setting them changes only this object, and the
     * values do not survive Java serialization.
     */
    public int getDown_state() {
        return down_state;
    }

    public void setDown_state(int down_state) {
        this.down_state = down_state;
    }

    public int getPdf_down_state() {
        return pdf_down_state;
    }

    public void setPdf_down_state(int pdf_down_state) {
        this.pdf_down_state = pdf_down_state;
    }

    /**
     * fileName and filePath, like the two pdf strings below, read null until set.
     */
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

    public String getPdf_down_url() {
        return pdf_down_url;
    }

    public void setPdf_down_url(String pdf_down_url) {
        this.pdf_down_url = pdf_down_url;
    }

    public String getPdf_file_path() {
        return pdf_file_path;
    }

    public void setPdf_file_path(String pdf_file_path) {
        this.pdf_file_path = pdf_file_path;
    }
}
