/*
 * Holds one live item's data as plain fields with getters and setters, and has no logic beyond
 * toString. Start and end times arrive and stay as Strings and are never parsed here. Several
 * fields are typed Object, so they can take whatever value is assigned. Unlike BigMainBean and
 * NewMainBean, it is neither Serializable nor a Comparator, so lists of it keep whatever order
 * they were built in.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

public class LiveBean {

    private int id;
    private int type;
    private String liveId;
    /**
     * classesId and courseId are typed Object, so their values may be of any type; callers must
     * cast and check them before use.
     */
    private Object classesId;
    private Object courseId;
    private String title;
    private Object description;
    /**
     * states is an int that defaults to 0 until set, so a 0 cannot be told apart from an unset
     * value.
     */
    private int states;
    private String picMin;
    private String picMax;
    private String picTeacher;
    /**
     * Start and end times are kept as raw Strings; this class checks no format and parses nothing.
     */
    private String startTime;
    private String endTime;
    /**
     * A long, so it defaults to 0 when never set; this class applies and converts no unit.
     */
    private long rightDate;
    private Object tomorrow;
    private int skuId;
    private String skuName;
    private String teacherName;
    private int teacherId;
    /**
     * In toString, these and the other Object fields below print through their own toString, or as
     * null when unset.
     */
    private Object desc6;
    private Object desc7;
    private Object desc8;
    private Object addressMark;
    private Object list;
    private String picMaxBase;
    /**
     * Set only through setTeacherImg. toString leaves it out, so it never shows in that text.
     */
    private String teacherImg;

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public Object getClassesId() {
        return classesId;
    }

    public void setClassesId(Object classesId) {
        this.classesId = classesId;
    }

    public Object getCourseId() {
        return courseId;
    }

    public void setCourseId(Object courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getPicMin() {
        return picMin;
    }

    public void setPicMin(String picMin) {
        this.picMin = picMin;
    }

    public String getPicMax() {
        return picMax;
    }

    public void setPicMax(String picMax) {
        this.picMax = picMax;
    }

    public String getPicTeacher() {
        return picTeacher;
    }

    public void setPicTeacher(String picTeacher) {
        this.picTeacher = picTeacher;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getRightDate() {
        return rightDate;
    }

    public void setRightDate(long rightDate) {
        this.rightDate = rightDate;
    }

    public Object getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(Object tomorrow) {
        this.tomorrow = tomorrow;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public Object getDesc6() {
        return desc6;
    }

    public void setDesc6(Object desc6) {
        this.desc6 = desc6;
    }

    public Object getDesc7() {
        return desc7;
    }

    public void setDesc7(Object desc7) {
        this.desc7 = desc7;
    }

    public Object getDesc8() {
        return desc8;
    }

    public void setDesc8(Object desc8) {
        this.desc8 = desc8;
    }

    public Object getAddressMark() {
        return addressMark;
    }

    public void setAddressMark(Object addressMark) {
        this.addressMark = addressMark;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getPicMaxBase() {
        return picMaxBase;
    }

    public void setPicMaxBase(String picMaxBase) {
        this.picMaxBase = picMaxBase;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in declaration order. String fields are wrapped in single quotes,
        // so an unset one prints as 'null', while numbers and Object fields print bare. Every
        // field except teacherImg appears, and a field added later shows up only if it is added
        // here by hand.
        return "LiveBean{" +
                "id=" + id +
                ", type=" + type +
                ", liveId='" + liveId + '\'' +
                ", classesId=" + classesId +
                ", courseId=" + courseId +
                ", title='" + title + '\'' +
                ", description=" + description +
                ", states=" + states +
                ", picMin='" + picMin + '\'' +
                ", picMax='" + picMax + '\'' +
                ", picTeacher='" + picTeacher + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", rightDate=" + rightDate +
                ", tomorrow=" + tomorrow +
                ", skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherId=" + teacherId +
                ", desc6=" + desc6 +
                ", desc7=" + desc7 +
                ", desc8=" + desc8 +
                ", addressMark=" + addressMark +
                ", list=" + list +
                ", picMaxBase='" + picMaxBase + '\'' +
                '}';
    }
}
