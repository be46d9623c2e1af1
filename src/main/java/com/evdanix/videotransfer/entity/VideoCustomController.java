/*
 * Carries a play request between components as a Parcelable, built by one of two constructor
 * families: course and lecture ids with a course type, or a named item with length, start
 * progress, play data, key and json. Each int overload widens its numbers to long and delegates,
 * so each family ends in a single field-setting constructor. Fields the chosen family does not
 * take stay 0 or null. Every field, set or not, goes through writeToParcel and the Parcel
 * constructor in the same order.
 */
package com.evdanix.videotransfer.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a caller hands to the player (intent extra "videoData"): the course and lecture to play,
 * or, for a class recording or a cached file, its name, length, start progress, play type, the
 * data to play (a video id or a file path), its key and the statistics json.
 * playType -1 opens the portrait player, any other value the landscape one.
 */
public class VideoCustomController implements Parcelable {

    private long courseId;
    private long lectureId;
    private int courseType;
    private int playType;
    private String courseName;
    private long videoLength;
    private long progress;
    private String playData;
    private String key;
    private String customJson;

    /**
     * Lecture id becomes 0L. For example, new VideoCustomController(5, 2, -1) picks the int
     * overload below, which calls this with 5L; this in turn calls the four-argument form, giving
     * courseId 5, lectureId 0, courseType 2 and playType -1.
     */
    public VideoCustomController(long courseId, int courseType, int playType) {
        this(courseId, 0L, courseType, playType);
    }

    public VideoCustomController(int courseId, int courseType, int playType) {
        this((long) courseId, courseType, playType);
    }

    public VideoCustomController(long courseId, long lectureId, int courseType, int playType) {
        this.courseId = courseId;
        this.lectureId = lectureId;
        this.courseType = courseType;
        this.playType = playType;
    }

    public VideoCustomController(int courseId, int lectureId, int courseType, int playType) {
        this((long) courseId, (long) lectureId, courseType, playType);
    }

    /**
     * Leaves lectureId and courseType at 0, so a receiver reading those fields gets 0 for an item
     * built this way.
     */
    public VideoCustomController(long courseId, String courseName, long videoLength, long progress,
                                 int playType, String playData, String key, String customJson) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.videoLength = videoLength;
        this.progress = progress;
        this.playType = playType;
        this.playData = playData;
        this.key = key;
        this.customJson = customJson;
    }

    /**
     * Widening int to long cannot lose a value, so the int and long forms give equal objects for
     * the same numbers.
     */
    public VideoCustomController(int courseId, String courseName, int videoLength, int progress,
                                 int playType, String playData, String key, String customJson) {
        this((long) courseId, courseName, (long) videoLength, (long) progress, playType, playData, key, customJson);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, dropping or moving a field in one
     * without the other shifts every later value and misreads the rest.
     */
    protected VideoCustomController(Parcel in) {
        courseId = in.readLong();
        lectureId = in.readLong();
        courseType = in.readInt();
        playType = in.readInt();
        courseName = in.readString();
        videoLength = in.readLong();
        progress = in.readLong();
        playData = in.readString();
        key = in.readString();
        customJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(courseId);
        dest.writeLong(lectureId);
        dest.writeInt(courseType);
        dest.writeInt(playType);
        // Null strings are allowed here: Parcel writes a marker for null, and readString gives
        // null back.
        dest.writeString(courseName);
        dest.writeLong(videoLength);
        dest.writeLong(progress);
        dest.writeString(playData);
        dest.writeString(key);
        dest.writeString(customJson);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object on the receiving side;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<VideoCustomController> CREATOR = new Creator<VideoCustomController>() {
        @Override
        public VideoCustomController createFromParcel(Parcel in) {
            return new VideoCustomController(in);
        }

        @Override
        public VideoCustomController[] newArray(int size) {
            return new VideoCustomController[size];
        }
    };

    public long getCourseId() { return courseId; }

    public void setCourseId(long courseId) { this.courseId = courseId; }

    public long getLectureId() { return lectureId; }

    public void setLectureId(long lectureId) { this.lectureId = lectureId; }

    public int getCourseType() { return courseType; }

    public void setCourseType(int courseType) { this.courseType = courseType; }

    public int getPlayType() { return playType; }

    public void setPlayType(int playType) { this.playType = playType; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public long getVideoLength() { return videoLength; }

    public void setVideoLength(long videoLength) { this.videoLength = videoLength; }

    public long getProgress() { return progress; }

    public void setProgress(long progress) { this.progress = progress; }

    public String getPlayData() { return playData; }

    public void setPlayData(String playData) { this.playData = playData; }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getCustomJson() { return customJson; }

    public void setCustomJson(String customJson) { this.customJson = customJson; }
}
