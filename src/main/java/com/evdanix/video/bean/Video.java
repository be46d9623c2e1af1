/*
 * Maps a course with its chapters and lectures onto four ORMLite tables: Video, Chapters, Course
 * and Lecture. Video is the outer class and each of the others is a static nested class with its
 * own table. Video stores its Course as a foreign column and keeps chapter and lecture lists only
 * in memory, because those lists carry no @DatabaseField. Chapters and Lecture point at courses
 * and chapters through plain int fields rather than foreign mappings, so the code that queries
 * them must group the rows by value. Every getter and setter only reads or assigns one field,
 * except getChapters, which replaces a null list with an empty one.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no id field, so ORMLite gives this table no primary key and DAO calls that look a row
 * up by id cannot be used on it. The only column written is the foreign key to Course; the two
 * lists are never saved.
 */
@DatabaseTable(tableName = "Video")
public class Video {
    /**
     * A foreign mapping writes only the Course's id into this table, not its other fields, so the
     * Course row has to be saved through its own DAO. No auto-refresh is set, so after a query
     * this object holds only that id.
     */
    @DatabaseField(foreign = true)
    public Course course;
    /**
     * Neither list is annotated, so ORMLite neither writes nor reads them. Both start null and are
     * filled only through the setters or the two-argument constructor.
     */
    public List<Chapters> chapters ;
    public List<Lecture> lectures ;

    /**
     * ORMLite builds Video objects from query rows through this no-argument constructor, so
     * removing it would break reads even though the two-argument constructor exists.
     */
    public Video() {
    }

    /**
     * Returns null when no course was set. On a Video read from the database, the Course has only
     * its id filled until it is refreshed through its own DAO.
     */
    public Course getCourse() {
        return course;
    }

    /**
     * Give this a Course whose id is already set, because that id is what the foreign column
     * stores when this Video is saved. Passing null leaves the link empty.
     */
    public void setCourse(Course course) {
        this.course = course;
    }

    /**
     * Never returns null: when no list is set, each call builds a new empty ArrayList that is not
     * stored. For example, after new Video(), getChapters().add(c) leaves chapters null and the
     * next call again returns size 0. To keep chapters, store the list with setChapters.
     */
    public List<Chapters> getChapters() {
        return chapters ==null?new ArrayList<Chapters>():chapters;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getChapters. Passing null brings back the empty-list fallback.
     */
    public void setChapters(List<Chapters> chapters) {
        this.chapters = chapters;
    }

    /**
     * Unlike getChapters, returns null when no list was set, so check for null before iterating.
     */
    public List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
    }
    /**
     * Sets chapters and course but leaves lectures null. The stored list is the caller's own
     * object, not a copy.
     */
    public Video(List<Chapters> chapters, Course course) {
        this.chapters = chapters;
        this.course = course;
    }

    /**
     * Rows are keyed by an id the app supplies (id = true, not generated), so two Chapters with
     * the same id map to one row. With the same id, create fails on the second object because of
     * the primary key, while createOrUpdate overwrites the first row.
     */
    @DatabaseTable(tableName = "Chapters")
    public static class Chapters {
        @DatabaseField(id = true)
        public int id;
        @DatabaseField
        public String chapterDesc;
        /**
         * A plain int column, not a foreign mapping, so nothing here ties a chapter to a Course
         * row. It is 0 until set.
         */
        @DatabaseField
        public int courseId;
        /**
         * An int column, so sorting on it is numeric; a chapter saved without it sorts as 0.
         */
        @DatabaseField
        public int chapterOrder;
        @DatabaseField
        public String chapterName;
        /**
         * Stored as text, so sorting on this column compares strings: "10" comes before "9", and
         * any arithmetic needs a parse first.
         */
        @DatabaseField
        public String lectureNum;
        @DatabaseField
        public String questions;
        /**
         * Separate int column with no mapping to other tables; 0 until set.
         */
        @DatabaseField
        public int dicCodeId;

        public int getDicCodeId() {
            return dicCodeId;
        }

        public void setDicCodeId(int dicCodeId) {
            this.dicCodeId = dicCodeId;
        }

        /**
         * Not annotated, so the list is not saved with the chapter row and is null after any query
         * until setLectures fills it.
         */
        public List<Lecture> lectures;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getChapterOrder() {
            return chapterOrder;
        }

        public void setChapterOrder(int chapterOrder) {
            this.chapterOrder = chapterOrder;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getLectureNum() {
            return lectureNum;
        }

        public void setLectureNum(String lectureNum) {
            this.lectureNum = lectureNum;
        }

        public String getChapterDesc() {
            return chapterDesc;
        }

        public void setChapterDesc(String chapterDesc) {
            this.chapterDesc = chapterDesc;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public int getId() {
            return id;
        }

        /**
         * The id decides which row a save addresses. If it is changed after a save, the next save
         * goes to a different row and the old row stays in place.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored list unchanged, null included.
         */
        public List<Lecture> getLectures() {
            return lectures;
        }

        /**
         * Stores the caller's list reference. This affects only the object in memory and never the
         * Lecture table.
         */
        public void setLectures(List<Lecture> lectures) {
            this.lectures = lectures;
        }
    }

    /**
     * Keyed by an app-supplied id, which Video's foreign column stores. Most columns are text or
     * int and take the field's name. Dates and times here are strings that nothing in this class
     * parses or checks.
     */
    @DatabaseTable(tableName = "Course")
    public static class Course {

        @DatabaseField(id = true)
        public int id;
        @DatabaseField
        public String image;
        //课程cc视频id
        @DatabaseField
        public String videoId;
        @DatabaseField
        public String adHref;
        @DatabaseField
        public String adPicture;
        @DatabaseField
        public String subtitle;
        @DatabaseField
        public String keywords;
        /**
         * Order index kept as text, so ordering by this column compares characters rather than
         * numbers.
         */
        @DatabaseField
        public String orderIndex;
        @DatabaseField
        public String publishCancelTime;
        @DatabaseField
        public String createDate;
        // qq分享标题
        @DatabaseField
        public String qqTitle;
        // qq分享url
        @DatabaseField
        public String qqImgUrl;
        // qq分享描述
        @DatabaseField
        public String qqDescribe;
        // 微信分享url
        @DatabaseField
        public String weixinImgUrl;
        @DatabaseField
        public String isSelect;
        @DatabaseField
        public String sortSummary;
        @DatabaseField
        public String lectureNum;
        @DatabaseField
        public String updateDate;
        @DatabaseField
        public int scoreNum;
        @DatabaseField
        public int category;
        @DatabaseField
        public String categoryName;
        @DatabaseField
        public String title;
        @DatabaseField
        public String dicName;
        @DatabaseField
        public String authorName;
        @DatabaseField
        public int publishState;
        @DatabaseField
        public String coverUrl;
        @DatabaseField
        public String summary;
        @DatabaseField
        public int dicCode;
        @DatabaseField
        public int userid;
        /**
         * Price is held as text. Callers must parse it before any arithmetic, and it is null when
         * never set.
         */
        @DatabaseField
        public String price;
        @DatabaseField
        public int studentsNum;
        @DatabaseField
        public String qqKey;
        @DatabaseField
        public int series;
        @DatabaseField
        public String dicShort;
        @DatabaseField
        public int score;
        @DatabaseField
        public String authorHeadline;
        @DatabaseField
        public String authorPic;
        @DatabaseField
        public String publishTime;
        @DatabaseField
        public String videoUrl;
        @DatabaseField
        public String coverUrlDownlaod;
        /**
         * A float column separate from the text price. Nothing here keeps the two in step. A float
         * holds decimal amounts only approximately; for example, 0.1 is not stored exactly.
         */
        @DatabaseField
        public float tempPrice;
        @DatabaseField
        public int type;
        //是否可以下载
        @DatabaseField
        public boolean isAllowDownLoad;
        @DatabaseField
        public int level;
        //下载视频是否需要登录一下检测
        @DatabaseField
        public boolean loginOfDownload;
        /**
         * Boolean column read through an is-style getter. It is false on any Course built without
         * it, including rows saved before it was set.
         */
        public boolean isLoginOfDownload() {
            return loginOfDownload;
        }

        public void setLoginOfDownload(boolean loginOfDownload) {
            this.loginOfDownload = loginOfDownload;
        }



        /**
         * The field itself is named isAllowDownLoad, so this getter shares its name and the setter
         * becomes setIsAllowDownLoad. The value is false until set.
         */
        public boolean isAllowDownLoad() {
            return isAllowDownLoad;
        }

        public void setIsAllowDownLoad(boolean isAllowDownLoad) {
            this.isAllowDownLoad = isAllowDownLoad;
        }

        public String getCoverUrlDownlaod() {
            return coverUrlDownlaod;
        }

        public void setCoverUrlDownlaod(String coverUrlDownlaod) {
            this.coverUrlDownlaod = coverUrlDownlaod;
        }

        public int getDicCodeId() {
            return dicCodeId;
        }

        public void setDicCodeId(int dicCodeId) {
            this.dicCodeId = dicCodeId;
        }

        /**
         * An int column of its own, stored next to dicCode. The two are separate values and this
         * class never sets one from the other.
         */
        @DatabaseField
        public int dicCodeId;

        public int getDicCode() {
            return dicCode;
        }

        public void setDicCode(int dicCode) {
            this.dicCode = dicCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Returns the raw text as stored, with no parsing or default, so it can be null.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public float getTempPrice() {
            return tempPrice;
        }

        public void setTempPrice(float tempPrice) {
            this.tempPrice = tempPrice;
        }

        public int getPublishState() {
            return publishState;
        }

        public void setPublishState(int publishState) {
            this.publishState = publishState;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getStudentsNum() {
            return studentsNum;
        }

        public void setStudentsNum(int studentsNum) {
            this.studentsNum = studentsNum;
        }

        public String getQqKey() {
            return qqKey;
        }

        public void setQqKey(String qqKey) {
            this.qqKey = qqKey;
        }

        public int getSeries() {
            return series;
        }

        public void setSeries(int series) {
            this.series = series;
        }

        public String getDicShort() {
            return dicShort;
        }

        public void setDicShort(String dicShort) {
            this.dicShort = dicShort;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getAuthorHeadline() {
            return authorHeadline;
        }

        public void setAuthorHeadline(String authorHeadline) {
            this.authorHeadline = authorHeadline;
        }

        public String getAuthorPic() {
            return authorPic;
        }

        public void setAuthorPic(String authorPic) {
            this.authorPic = authorPic;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getLectureNum() {
            return lectureNum;
        }

        public void setLectureNum(String lectureNum) {
            this.lectureNum = lectureNum;
        }

        /**
         * A text column, separate from any Lecture's int id. No conversion between the two happens
         * in this class.
         */
        @DatabaseField
        public String lectureid;

        public String getLectureid() {
            return lectureid;
        }

        public void setLectureid(String lectureid) {
            this.lectureid = lectureid;
        }

        public String getAdHref() {
            return adHref;
        }

        public void setAdHref(String adHref) {
            this.adHref = adHref;
        }

        public String getAdPicture() {
            return adPicture;
        }

        public void setAdPicture(String adPicture) {
            this.adPicture = adPicture;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getPublishCancelTime() {
            return publishCancelTime;
        }

        public void setPublishCancelTime(String publishCancelTime) {
            this.publishCancelTime = publishCancelTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getQqTitle() {
            return qqTitle;
        }

        public void setQqTitle(String qqTitle) {
            this.qqTitle = qqTitle;
        }

        public String getQqImgUrl() {
            return qqImgUrl;
        }

        public void setQqImgUrl(String qqImgUrl) {
            this.qqImgUrl = qqImgUrl;
        }

        public String getQqDescribe() {
            return qqDescribe;
        }

        public void setQqDescribe(String qqDescribe) {
            this.qqDescribe = qqDescribe;
        }

        public String getWeixinImgUrl() {
            return weixinImgUrl;
        }

        public void setWeixinImgUrl(String weixinImgUrl) {
            this.weixinImgUrl = weixinImgUrl;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getSortSummary() {
            return sortSummary;
        }

        public void setSortSummary(String sortSummary) {
            this.sortSummary = sortSummary;
        }

        /**
         * This is the primary key that Video's foreign column refers to. It is 0 until set, so
         * saving two new courses with createOrUpdate without ids would write both to the row with
         * id 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

    /**
     * Keyed by an app-supplied int id that is declared after the other columns. courseId and
     * chapterId are plain ints, so grouping lectures under a course or chapter is done by value in
     * queries, not through foreign mappings.
     */
    @DatabaseTable(tableName = "Lecture")
    public static class Lecture {
        @DatabaseField
        public int costType;
        @DatabaseField
        public int userId;
        @DatabaseField
        public String videoLength;
        @DatabaseField
        public int courseId;
        @DatabaseField
        public String videoSize;
        @DatabaseField
        public String pptUrl;
        @DatabaseField
        public String videoUrl;
        /**
         * A plain int with no range check, so negative or oversized values are stored exactly as
         * given.
         */
        @DatabaseField
        public int progress;
        /**
         * Private, unlike most columns here, so outside code reaches it only through getType and
         * setType. ORMLite still maps it because it reads and writes fields by reflection.
         */
        @DatabaseField
        private int type;
        @DatabaseField
        public int lectureType;
        @DatabaseField
        public int studyNum;
        @DatabaseField
        public int lectureOrder;
        @DatabaseField
        public int dicCodeId;
        @DatabaseField
        public int chapterId;
        @DatabaseField
        public String lectureDesc;
        @DatabaseField
        public int publishState;
        @DatabaseField
        public String lectureName;
        @DatabaseField
        public String lecturePptUrl;
        @DatabaseField
        public String lectureVideoUrl;
        /**
         * Also private, so outside code reads and writes it only through getLectureHandoutsUrl and
         * setLectureHandoutsUrl.
         */
        @DatabaseField
        private String lectureHandoutsUrl;
        /**
         * Stored as text, so any count kept here must be parsed before it can be compared or
         * incremented.
         */
        @DatabaseField
        public String converFailNum;
        @DatabaseField
        public String ccVideoId;
        @DatabaseField
        public String videoOtherUrl;
        /**
         * The page number is held as text; a missing value stays null rather than 0.
         */
        @DatabaseField
        public String lecturePptPagenum;
        @DatabaseField
        public String lectureConverswfUrl;
        @DatabaseField
        public String lectureMaterialUrl;
        @DatabaseField
        public int studyState;
        @DatabaseField
        public String videoId;
        @DatabaseField
        public String quizNum;
        @DatabaseField
        public String fileTitle;
        @DatabaseField
        public String converTime;
        @DatabaseField
        public String publishDate;
        @DatabaseField
        public String lsVideoId;
        @DatabaseField
        public String lsUuId;
        public List items;
        /**
         * 视频观看记录
         */
        @DatabaseField
        public long videoPosition;
        /**
         * A primary key the app supplies. Saving two Lecture objects that both still have the
         * default 0 through createOrUpdate makes the second overwrite the first.
         */
        @DatabaseField(id=true)
        public int id;
        public String getCcVideoId() {
            return ccVideoId;
        }

        public void setCcVideoId(String ccVideoId) {
            this.ccVideoId = ccVideoId;
        }

        /**
         * Returns the stored int unchanged; 0 for a row saved without progress.
         */
        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * The only way outside code can read the private type column.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDicCodeId() {
            return dicCodeId;
        }

        public void setDicCodeId(int dicCodeId) {
            this.dicCodeId = dicCodeId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPublishState() {
            return publishState;
        }

        public void setPublishState(int publishState) {
            this.publishState = publishState;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getLectureName() {
            return lectureName;
        }

        public void setLectureName(String lectureName) {
            this.lectureName = lectureName;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getPptUrl() {
            return pptUrl;
        }

        public void setPptUrl(String pptUrl) {
            this.pptUrl = pptUrl;
        }

        public int getStudyState() {
            return studyState;
        }

        public void setStudyState(int studyState) {
            this.studyState = studyState;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getLecturePptUrl() {
            return lecturePptUrl;
        }

        public void setLecturePptUrl(String lecturePptUrl) {
            this.lecturePptUrl = lecturePptUrl;
        }

        public String getConverFailNum() {
            return converFailNum;
        }

        public void setConverFailNum(String converFailNum) {
            this.converFailNum = converFailNum;
        }

        public int getLectureType() {
            return lectureType;
        }

        public void setLectureType(int lectureType) {
            this.lectureType = lectureType;
        }

        /**
         * Returns the raw list as set, possibly null, with no copy made.
         */
        public List getItems() {
            return items;
        }

        /**
         * Stores the reference only. The list stays in memory and never reaches the Lecture table.
         */
        public void setItems(List items) {
            this.items = items;
        }

        public int getLectureOrder() {
            return lectureOrder;
        }

        public void setLectureOrder(int lectureOrder) {
            this.lectureOrder = lectureOrder;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public int getCostType() {
            return costType;
        }

        public void setCostType(int costType) {
            this.costType = costType;
        }

        public String getFileTitle() {
            return fileTitle;
        }

        public void setFileTitle(String fileTitle) {
            this.fileTitle = fileTitle;
        }

        public String getLectureConverswfUrl() {
            return lectureConverswfUrl;
        }

        public void setLectureConverswfUrl(String lectureConverswfUrl) {
            this.lectureConverswfUrl = lectureConverswfUrl;
        }

        public String getConverTime() {
            return converTime;
        }

        public void setConverTime(String converTime) {
            this.converTime = converTime;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
        public String getLsVideoId() {
            return lsVideoId;
        }

        public void setLsVideoId(String lsVideoId) {
            this.lsVideoId = lsVideoId;
        }

        public String getLsUuId() {
            return lsUuId;
        }

        public void setLsUuId(String lsUuId) {
            this.lsUuId = lsUuId;
        }

        public int getId() {
            return id;
        }

        /**
         * Changing the id moves later saves to a different row; the row under the old id is left
         * as it was.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getLectureHandoutsUrl() {
            return lectureHandoutsUrl;
        }

        public void setLectureHandoutsUrl(String lectureHandoutsUrl) {
            this.lectureHandoutsUrl = lectureHandoutsUrl;
        }

        /**
         * Returns the stored position as a long. It is 0 when never set, which is the same value
         * as a position at the very start.
         */
        public long getVideoPosition() {
            return videoPosition;
        }

        /**
         * Only changes this object. The new position reaches the Lecture table only when the
         * caller saves the object through its DAO.
         */
        public void setVideoPosition(long videoPosition) {
            this.videoPosition = videoPosition;
        }
    }

}
