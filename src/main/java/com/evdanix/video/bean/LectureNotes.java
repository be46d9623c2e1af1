/*
 * Stores one lecture's handout as an ORMLite row of table LectureNotes, together with the chapter
 * and course it belongs to, its name and the address it is fetched from. Two separate
 * flag-and-path pairs record whether the file sits in the cache (cache, cachPath) and whether it
 * was saved (save, savePath). Nothing links the two pairs, so both can be set at once and each
 * flag is changed apart from its path.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The handout (PDF) of a lecture: where it is cached or saved on the device. Its id is the
 * lecture's id.
 */
@DatabaseTable(tableName = "LectureNotes")
public class LectureNotes {

    /**
     * With id = true this is the primary key, so a lecture can have at most one handout row.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int chapterid;

    @DatabaseField
    private int courseId;

    @DatabaseField
    private String lectureName;

    /**
     * The remote address; caching or saving the file sets the path fields and leaves this one as
     * it was.
     */
    @DatabaseField
    private String url;

    /**
     * cachPath only means something while this is true; flag and path have separate setters, so
     * callers keep them in step.
     */
    @DatabaseField
    private boolean cache;

    @DatabaseField
    private String cachPath;

    /**
     * Same pairing as cache: savePath is only meaningful while save is true.
     */
    @DatabaseField
    private boolean save;

    @DatabaseField
    private String savePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getCachPath() {
        return cachPath;
    }

    public void setCachPath(String cachPath) {
        this.cachPath = cachPath;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
