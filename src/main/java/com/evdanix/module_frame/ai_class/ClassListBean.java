/*
 * Carries one class record as a Parcelable whose parcel form is a single JSON string.
 * writeToParcel turns the whole object into JSON with Gson, and the creator rebuilds a fresh
 * instance from that string, so every non-static, non-transient field travels without hand-written
 * read and write code. equals compares the Gson output of both objects. hashCode uses only classId
 * and classStudentId, and the two stay consistent because equal JSON implies equal ids. The
 * remaining members are unchecked accessors, and nothing here derives one field from another.
 */
package com.evdanix.module_frame.ai_class;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * One of the user's AI classes as the other modules see it (the courses tab, the main screen, the class screens): the class, its type, its state and today's and the next lesson.
 */
public class ClassListBean implements Parcelable {

    /** Parcelled as its JSON, so every value (and the teachers) goes along. */
    public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
        @Override
        public ClassListBean createFromParcel(Parcel in) {
            // Reads back exactly one string, matching the single writeString in writeToParcel; any
            // extra value written there must be read here in the same order. Gson fills fields by
            // reflection, including private ones and the teacherInfo list, so a new field needs no
            // change here as long as Gson can convert its type.
            return new Gson().fromJson(in.readString(), ClassListBean.class);
        }

        @Override
        public ClassListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable creator contract
            // expects.
            return new ClassListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes fields, not getters, so the JSON keys are the field names (top, not isTop)
        // and the static CREATOR is left out. Fields holding null are omitted and come back null.
        // flags is not consulted.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * One of the two values hashCode is built from: changing it, or classStudentId, while the bean
     * sits in a hash-based set or map leaves it filed under the old hash.
     */
    private int classId;
    private int classStudentId;
    private int classTypeId;
    private String classTypeTitle;
    private int todayCourseId;
    private int classChat;
    private int redpackNotice;
    private int skuId;
    private int type;
    private int classCourseType;
    private int courseType;
    private String classNo;
    private int process;
    private int orderId;
    private int downloadInterval;
    private int classScheduleId;
    private int payTermsStatus;
    /**
     * Nothing in this class keeps payTermsStatus, payTermsDate and needPayNextTerms consistent
     * with each other; each is set on its own.
     */
    private long payTermsDate;
    private int nextLiveType;
    private int hasService;
    private String classTypeCoverWebUrl;
    private String classTypeCoverAppUrl;
    private int top;
    private int subId;
    private String baseScheduleUuid;
    private int apStatus;
    private int hasAllCourseStatus;
    private int cs;
    /**
     * These times are longs with no unit conversion in this class; the unit is whatever the code
     * filling the bean used.
     */
    private long classStartTime;
    private long classStopTime;
    private long classStudentStopTime;
    /** When the class was bought (ms). */
    private long payTime;
    private int agreementStatus;
    private int agreementType;
    /**
     * hasNextCourseStartTime, hasTodayCourse and needPayNextTerms are real booleans, while
     * hasService and hasAllCourseStatus, despite their names, are ints; the two kinds are not
     * interchangeable in the JSON form.
     */
    private boolean hasNextCourseStartTime;
    private boolean hasTodayCourse;
    private boolean needPayNextTerms;
    private int todayCourseStatus;
    private String todayCourseName;
    private long todayCourseStartTime;
    private long todayCourseEndTime;
    private String nextCourseName;
    private long nextCourseStartTime;
    private long nextCourseEndTime;
    private int suspend;
    private int states;
    private int orderNum;
    private String studyQrImgs;
    private int insuranceId;
    private int dropoutStatus;
    /**
     * Kept as a string rather than a long like the other dates here, so comparing it with them
     * needs parsing by the caller.
     */
    private String dropOutEndDate;
    private long classOpenNoticeTime;
    private int classOpenNoticeStatus;
    private int isSitInOnLesson;
    private long deadLine;
    private int delayApplyStatus;
    private int delayApplyResult;
    /**
     * Part of the JSON that equals compares, so the teachers' order matters: two beans whose lists
     * hold the same teachers in another order are not equal. A null list is omitted from the JSON
     * while an empty list is written as [], so those two also differ.
     */
    private List<TeacherInfoBean> teacherInfo;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassStudentId() {
        return classStudentId;
    }

    public void setClassStudentId(int classStudentId) {
        this.classStudentId = classStudentId;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getClassTypeTitle() {
        return classTypeTitle;
    }

    public void setClassTypeTitle(String classTypeTitle) {
        this.classTypeTitle = classTypeTitle;
    }

    public int getTodayCourseId() {
        return todayCourseId;
    }

    public void setTodayCourseId(int todayCourseId) {
        this.todayCourseId = todayCourseId;
    }

    public int getClassChat() {
        return classChat;
    }

    public void setClassChat(int classChat) {
        this.classChat = classChat;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(int classCourseType) {
        this.classCourseType = classCourseType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDownloadInterval() {
        return downloadInterval;
    }

    public void setDownloadInterval(int downloadInterval) {
        this.downloadInterval = downloadInterval;
    }

    public int getClassScheduleId() {
        return classScheduleId;
    }

    public void setClassScheduleId(int classScheduleId) {
        this.classScheduleId = classScheduleId;
    }

    public int getPayTermsStatus() {
        return payTermsStatus;
    }

    public void setPayTermsStatus(int payTermsStatus) {
        this.payTermsStatus = payTermsStatus;
    }

    public long getPayTermsDate() {
        return payTermsDate;
    }

    public void setPayTermsDate(long payTermsDate) {
        this.payTermsDate = payTermsDate;
    }

    public int getNextLiveType() {
        return nextLiveType;
    }

    public void setNextLiveType(int nextLiveType) {
        this.nextLiveType = nextLiveType;
    }

    public int getHasService() {
        return hasService;
    }

    public void setHasService(int hasService) {
        this.hasService = hasService;
    }

    public String getClassTypeCoverWebUrl() {
        return classTypeCoverWebUrl;
    }

    public void setClassTypeCoverWebUrl(String classTypeCoverWebUrl) {
        this.classTypeCoverWebUrl = classTypeCoverWebUrl;
    }

    public String getClassTypeCoverAppUrl() {
        return classTypeCoverAppUrl;
    }

    public void setClassTypeCoverAppUrl(String classTypeCoverAppUrl) {
        this.classTypeCoverAppUrl = classTypeCoverAppUrl;
    }

    /**
     * Returns an int despite the boolean-style name; callers compare it as a number.
     */
    public int isTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getBaseScheduleUuid() {
        return baseScheduleUuid;
    }

    public void setBaseScheduleUuid(String baseScheduleUuid) {
        this.baseScheduleUuid = baseScheduleUuid;
    }

    public int getApStatus() {
        return apStatus;
    }

    public void setApStatus(int apStatus) {
        this.apStatus = apStatus;
    }

    public int getHasAllCourseStatus() {
        return hasAllCourseStatus;
    }

    public void setHasAllCourseStatus(int hasAllCourseStatus) {
        this.hasAllCourseStatus = hasAllCourseStatus;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public long getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(long classStartTime) {
        this.classStartTime = classStartTime;
    }

    public long getClassStopTime() {
        return classStopTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    /**
     * This setter sits apart from getClassStopTime, after the payTime accessors; method order has
     * no effect on Gson or parcelling.
     */
    public void setClassStopTime(long classStopTime) {
        this.classStopTime = classStopTime;
    }

    public long getClassStudentStopTime() {
        return classStudentStopTime;
    }

    public void setClassStudentStopTime(long classStudentStopTime) {
        this.classStudentStopTime = classStudentStopTime;
    }

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public int getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }

    public boolean isHasNextCourseStartTime() {
        return hasNextCourseStartTime;
    }

    public void setHasNextCourseStartTime(boolean hasNextCourseStartTime) {
        this.hasNextCourseStartTime = hasNextCourseStartTime;
    }

    public boolean isHasTodayCourse() {
        return hasTodayCourse;
    }

    public void setHasTodayCourse(boolean hasTodayCourse) {
        this.hasTodayCourse = hasTodayCourse;
    }

    public boolean isNeedPayNextTerms() {
        return needPayNextTerms;
    }

    public void setNeedPayNextTerms(boolean needPayNextTerms) {
        this.needPayNextTerms = needPayNextTerms;
    }

    public int getTodayCourseStatus() {
        return todayCourseStatus;
    }

    public void setTodayCourseStatus(int todayCourseStatus) {
        this.todayCourseStatus = todayCourseStatus;
    }

    public String getTodayCourseName() {
        return todayCourseName;
    }

    public void setTodayCourseName(String todayCourseName) {
        this.todayCourseName = todayCourseName;
    }

    public long getTodayCourseStartTime() {
        return todayCourseStartTime;
    }

    public void setTodayCourseStartTime(long todayCourseStartTime) {
        this.todayCourseStartTime = todayCourseStartTime;
    }

    public long getTodayCourseEndTime() {
        return todayCourseEndTime;
    }

    public void setTodayCourseEndTime(long todayCourseEndTime) {
        this.todayCourseEndTime = todayCourseEndTime;
    }

    public String getNextCourseName() {
        return nextCourseName;
    }

    public void setNextCourseName(String nextCourseName) {
        this.nextCourseName = nextCourseName;
    }

    public long getNextCourseStartTime() {
        return nextCourseStartTime;
    }

    public void setNextCourseStartTime(long nextCourseStartTime) {
        this.nextCourseStartTime = nextCourseStartTime;
    }

    public long getNextCourseEndTime() {
        return nextCourseEndTime;
    }

    public void setNextCourseEndTime(long nextCourseEndTime) {
        this.nextCourseEndTime = nextCourseEndTime;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getStudyQrImgs() {
        return studyQrImgs;
    }

    public void setStudyQrImgs(String studyQrImgs) {
        this.studyQrImgs = studyQrImgs;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public int getDropoutStatus() {
        return dropoutStatus;
    }

    public void setDropoutStatus(int dropoutStatus) {
        this.dropoutStatus = dropoutStatus;
    }

    public String getDropOutEndDate() {
        return dropOutEndDate;
    }

    public void setDropOutEndDate(String dropOutEndDate) {
        this.dropOutEndDate = dropOutEndDate;
    }

    public long getClassOpenNoticeTime() {
        return classOpenNoticeTime;
    }

    public void setClassOpenNoticeTime(long classOpenNoticeTime) {
        this.classOpenNoticeTime = classOpenNoticeTime;
    }

    public int getClassOpenNoticeStatus() {
        return classOpenNoticeStatus;
    }

    public void setClassOpenNoticeStatus(int classOpenNoticeStatus) {
        this.classOpenNoticeStatus = classOpenNoticeStatus;
    }

    public int getIsSitInOnLesson() {
        return isSitInOnLesson;
    }

    public void setIsSitInOnLesson(int isSitInOnLesson) {
        this.isSitInOnLesson = isSitInOnLesson;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public int getDelayApplyStatus() {
        return delayApplyStatus;
    }

    public void setDelayApplyStatus(int delayApplyStatus) {
        this.delayApplyStatus = delayApplyStatus;
    }

    public int getDelayApplyResult() {
        return delayApplyResult;
    }

    public void setDelayApplyResult(int delayApplyResult) {
        this.delayApplyResult = delayApplyResult;
    }

    /**
     * Returns the held list itself, so changes made through it alter this bean's JSON and
     * therefore its equality.
     */
    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to that list show up in this
     * bean.
     */
    public void setTeacherInfo(List<TeacherInfoBean> teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    /** Two beans are equal when all their values are: a list read again from the server equals the kept one when nothing changed. */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips both Gson passes when an object is compared with itself.
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false without touching Gson.
        if (!(o instanceof ClassListBean)) return false;
        Gson gson = new Gson();
        // Both sides go through the same default Gson, so any field difference changes the string.
        // For example, beans differing only in todayCourseStatus, 1 against 2, give different JSON
        // and are unequal. TeacherInfoBean entries are compared by their JSON, not by their own
        // equals. Each call serializes both whole objects, which is the costly path when lists are
        // diffed.
        return gson.toJson(this).equals(gson.toJson(o));
    }

    @Override
    public int hashCode() {
        // Example: classId 5 and classStudentId 7 give 31 * 5 + 7 = 162. Large ids wrap around in
        // int arithmetic, which still leaves equal beans with equal hashes. Beans differing only
        // in other fields share a hash and are told apart by equals.
        return 31 * classId + classStudentId;
    }

    /** 1 when the class is hidden from the lists (expired). */
    private int isShow;

    /**
     * isShow is declared below the methods but is still a field, so Gson includes it in the parcel
     * JSON and in the equality check like every other field.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
