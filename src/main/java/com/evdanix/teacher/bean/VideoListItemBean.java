/*
 * Holds the fields of one video list item, with a getter and setter for each. compareTo orders
 * items by videoOrder alone, ascending, so sorting a list of these beans puts the lowest
 * videoOrder first.
 */
package com.evdanix.teacher.bean;

/**
 * 视频列表的item的实体类
 */
public class VideoListItemBean implements Comparable {

    /**
     * Typed as Object, so the getter returns whatever was set, and toString prints it through its
     * own toString.
     */
    private Object id;
    /**
     * Also typed as Object, like id and appType, so callers must cast it themselves.
     */
    private Object state;
    private String title;
    private String categoryTitle;
    private Object appType;
    private int category;
    private int typeSubject;
    private int isTeacher;
    private int videoNum;
    private int courseId;
    private String coverUrl;
    /**
     * The only field compareTo reads. Items with equal videoOrder compare as 0, whatever their
     * other fields hold.
     */
    private int videoOrder;
    private int zanNum;
    private int chapterNum;
    private int lectureNum;//讲义数量
    private int studentsNum;//学习人数

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public Object getAppType() {
        return appType;
    }

    public void setAppType(Object appType) {
        this.appType = appType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getTypeSubject() {
        return typeSubject;
    }

    public void setTypeSubject(int typeSubject) {
        this.typeSubject = typeSubject;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getLectureNum() {
        return lectureNum;
    }

    public void setLectureNum(int lectureNum) {
        this.lectureNum = lectureNum;
    }

    public int getStudentsNum() {
        return studentsNum;
    }

    public void setStudentsNum(int studentsNum) {
        this.studentsNum = studentsNum;
    }

    @Override
    public String toString() {
        // title and categoryTitle are wrapped in single quotes, coverUrl is not, and a null field
        // prints as "null".
        return "VideoListItemBean{" +
                "id=" + id +
                ", state=" + state +
                ", title='" + title + '\'' +
                ", categoryTitle='" + categoryTitle + '\'' +
                ", appType=" + appType +
                ", category=" + category +
                ", typeSubject=" + typeSubject +
                ", isTeacher=" + isTeacher +
                ", videoNum=" + videoNum +
                ", courseId=" + courseId +
                ", coverUrl=" + coverUrl +
                ", videoOrder=" + videoOrder +
                ", zanNum=" + zanNum +
                ", chapterNum=" + chapterNum +
                ", lectureNum=" + lectureNum +
                ", studentsNum=" + studentsNum +
                '}';
    }

    //实现Comparable接口
    @Override
    public int compareTo(Object o) {
        // The raw Comparable signature takes Object, so the argument must be a VideoListItemBean.
        // Any other type fails at this cast, and null fails at the getter call.
        int otherOrder = ((VideoListItemBean) o).getVideoOrder();
        // Explicit comparisons avoid the overflow that subtraction would risk at extreme ints. For
        // example, 3 against 5 gives -1, 5 against 5 gives 0, and 7 against 5 gives 1.
        return this.videoOrder < otherOrder ? -1 : this.videoOrder == otherOrder ? 0 : 1;
    }
}
