/*
 * Describes one class session in a course list and supplies the sort keys used to order sessions.
 * compare orders sessions by startDate and then by endTime read as a number. sortByTimeStamp,
 * sortByStatus and sortByClock each turn the session into a small key that a caller can sort or
 * group on. sortByClock reads startDate and startTime together, so both must be set first, and
 * compare needs endTime set on both sessions whenever their start dates tie. Every other member
 * stores and returns values as given.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.ssx.lib_common.utils.DateUtils;

import java.io.Serializable;
import java.util.Comparator;

public class PubicClassBean extends BaseCourseBean implements Serializable, Comparator<PubicClassBean> {
    /**
     * 进行中
     */
    public static final int CLASS_STATE_IN_CLASS = 1;
    /**
     * 待开始
     */
    public static final int CLASS_STATE_NOT_STARTED = 0;
    /**
     * 已结束
     */
    public static final int CLASS_STATE_FINISHED = 2;

    private int id;
    private long startDate;
    private String liveId;
    private String ccliveId;
    private String ccPlaybackId;
    /**
     * hasQuizz is typed Object, so it keeps whatever value it is given, and callers must check the
     * type before using it.
     */
    private Object hasQuizz;
    private String title;
    private String teacherName;
    private String teacherOriImg;
    /**
     * states is the field that sortByStatus reads and compares with the CLASS_STATE constants;
     * state is a separate field that nothing in this class interprets.
     */
    private int states;
    private boolean istoday = false;
    private String startTime;
    private String endTime;

    private String livePicUrl;
    private String authorityUserId;
    private String paperId;//试题id

    private int subscribeNum;//预约人数
    private int redpackNotice;//是否有红包推送消息
    private String teacherId;

    private String recordRoomId;//回放信息id
    private int state;
    private int operatorCompany;


    /**
     * Public field with no accessor; it is the only input to getMyCourseType.
     */
    public boolean isGroup = false;//是否是我的课程列表中的 集团班 true:是

    /**
     * Returns 103 when isGroup is true and 100 otherwise; no other field affects the result.
     */
    @Override
    public int getMyCourseType() {
        return isGroup ? 103 : 100;
    }


    public String getAuthorityUserId() {
        return authorityUserId;
    }

    public String getCcPlaybackId() {
        return ccPlaybackId;
    }

    public String getCcliveId() {
        return ccliveId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Object getHasQuizz() {
        return hasQuizz;
    }

    public int getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLivePicUrl() {
        return livePicUrl;
    }

    public int getOperatorCompany() {
        return operatorCompany;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getRecordRoomId() {
        return recordRoomId;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStates() {
        return states;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherOriImg() {
        return teacherOriImg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIstoday() {
        return istoday;
    }

    public void setAuthorityUserId(String authorityUserId) {
        this.authorityUserId = authorityUserId;
    }

    public void setCcPlaybackId(String ccPlaybackId) {
        this.ccPlaybackId = ccPlaybackId;
    }

    public void setCcliveId(String ccliveId) {
        this.ccliveId = ccliveId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasQuizz(Object hasQuizz) {
        this.hasQuizz = hasQuizz;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIstoday(boolean istoday) {
        this.istoday = istoday;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLivePicUrl(String livePicUrl) {
        this.livePicUrl = livePicUrl;
    }

    public void setOperatorCompany(int operatorCompany) {
        this.operatorCompany = operatorCompany;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setRecordRoomId(String recordRoomId) {
        this.recordRoomId = recordRoomId;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherOriImg(String teacherOriImg) {
        this.teacherOriImg = teacherOriImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses only its two arguments and never this, so any instance can serve as the comparator.
     * Example with equal startDate: endTime "10:30" becomes 1030 and "09:45" becomes 945, so the
     * first session sorts after the second.
     */
    @Override
    public int compare(PubicClassBean o1, PubicClassBean o2) {
        long o1StartDate = o1.getStartDate();
        long o2StartDate = o2.getStartDate();
        if (o1StartDate < o2StartDate) {
            return -1;
        } else if (o1StartDate > o2StartDate) {
            return 1;
        } else {
            // endTime is read only on a startDate tie. At that point a null endTime throws
            // NullPointerException, and text that is not all digits once the colons are removed
            // throws NumberFormatException.
            int o1EndTime = Integer.valueOf(o1.getEndTime().replace(":", ""));
            int o2EndTime = Integer.valueOf(o2.getEndTime().replace(":", ""));
            if (o1EndTime < o2EndTime) {
                return -1;
            } else if (o1EndTime > o2EndTime) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 根据时间戳排序
     *
     * @return 0=与开始日期相同 1=早于开始日期 2=晚于开始日期
     */
    public int sortByTimeStamp(long timeStamp) {
        int result;
        // Example with startDate 1000: timeStamp 1500 gives 2, 1000 gives 0 and 500 gives 1. An
        // ascending sort on this key puts exact matches first, then timeStamps before startDate,
        // then later ones.
        if (timeStamp > startDate) {
            result = 2;
        } else if (timeStamp == startDate) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }

    /**
     * 按照状态排序
     *
     * @return 0=进行中 1=待开始 2=其他
     */
    public int sortByStatus() {
        int result;
        // The keys follow the constants. CLASS_STATE_IN_CLASS (1) maps to 0 and
        // CLASS_STATE_NOT_STARTED (0) maps to 1, so an ascending sort lists in-progress sessions
        // first, then pending ones, then every other states value, CLASS_STATE_FINISHED included.
        if (getStates() == 1) {
            result = 0;
        } else if (getStates() == 0) {
            result = 1;
        } else {
            result = 2;
        }

        return result;
    }

    /**
     * 根据闹铃大小排序，返回开始时间与当前时间之差的绝对值
     */
    public long sortByClock(){
        long clockTime;

        // Because the key depends on the current time, it differs from call to call, and a sort
        // that calls it repeatedly can see slightly different values for the same session.
        long currentTimeMillis = System.currentTimeMillis();
        // startDate plus the value DateUtils.formatTime gives for startTime forms the start
        // instant, and that sum is compared directly with System.currentTimeMillis().
        long startTimes = DateUtils.formatTime(startTime);
        long mStartTime = startDate+startTimes;
        // The three branches give the absolute distance. Start 5000 with now 3000 gives 2000, and
        // start 5000 with now 7000 also gives 2000, so a past session and a future one at the same
        // distance get equal keys.
        if(mStartTime > currentTimeMillis){
            clockTime = mStartTime - currentTimeMillis;
        }else if(mStartTime == currentTimeMillis){
            clockTime = 0;
        }else{
            clockTime = currentTimeMillis - mStartTime;
        }
        return clockTime;
    }

}
