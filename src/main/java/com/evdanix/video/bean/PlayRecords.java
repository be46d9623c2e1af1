/*
 * Maps one row of the PlayRecords table through ORMLite, holding how far a video has been played
 * along with the course and naming data kept beside it. Every field is public and also has a
 * getter and setter. ORMLite reads and writes the fields directly by default, so the accessor
 * names do not affect how rows are stored.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 播放进度缓存用
 */
@DatabaseTable(tableName = "PlayRecords")
public class PlayRecords {
    /**
     * id is the primary key, so there is at most one record per video id, and saving with an
     * existing id targets that same row.
     */
    @DatabaseField(id = true)
    public int id; //对应视频id
    @DatabaseField
    public int courseId;//课程id
    /**
     * Starts at 0 on a new object, so a record whose progress is never set stores zero.
     */
    @DatabaseField
    public long play_progress=0; //当前视频已播放时长
    @DatabaseField
    public int dicCodeId;//-->直播，雷达，视频
    @DatabaseField
    public int id1;
    /**
     * With no columnName given, ORMLite names the column after the field, here SkuId with its
     * capital letter.
     */
    @DatabaseField
    public int SkuId;
    @DatabaseField
    public boolean isMainCourse;
    @DatabaseField
    public String videoName;
    @DatabaseField
    public String lsuu;
    @DatabaseField
    public String lsvu;
    @DatabaseField
    public String courseName;
    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public long getPlay_progress() {
        return play_progress;
    }

    public void setPlay_progress(long play_progress) {
        this.play_progress = play_progress;
    }

    public int getDicCodeId() {
        return dicCodeId;
    }

    public void setDicCodeId(int dicCodeId) {
        this.dicCodeId = dicCodeId;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSkuId() {
        return SkuId;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field without this.
     */
    public void setSkuId(int skuId) {
        SkuId = skuId;
    }

    public boolean isMainCourse() {
        return isMainCourse;
    }

    public void setIsMainCourse(boolean isMainCourse) {
        this.isMainCourse = isMainCourse;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getLsuu() {
        return lsuu;
    }

    public void setLsuu(String lsuu) {
        this.lsuu = lsuu;
    }

    public String getLsvu() {
        return lsvu;
    }

    public void setLsvu(String lsvu) {
        this.lsvu = lsvu;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
