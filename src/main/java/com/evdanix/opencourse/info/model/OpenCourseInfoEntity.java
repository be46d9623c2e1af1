/*
 * Holds an open course's detail as read-only data: the top-level teacher fields, the live session
 * in CourseLiveNewBean and the list of PastCoursesBean. Only subscribeCount and subscribeStatus
 * have setters, so they are the only values a caller can change once the object exists; every
 * other field can be filled only from inside the class or by reflection-based deserialization.
 */
package com.evdanix.opencourse.info.model;

import java.util.List;

/**
 * 公开课详情: the course with its teacher, its live state and the last past sessions.
 */
public class OpenCourseInfoEntity {

    /**
     * Null when the data has no live session; getCourseLiveNew returns it as is, so callers must
     * check.
     */
    private CourseLiveNewBean courseLiveNew;
    private String nickName;
    private String introduct;
    private String headPic;
    /**
     * 0 not started, 1 living, 2 finished (replay).
     */
    private int liveStatus;
    /**
     * The getter returns this same list, not a copy, so a caller's changes show up in the entity;
     * it may be null.
     */
    private List<PastCoursesBean> pastCourses;

    public CourseLiveNewBean getCourseLiveNew() {
        return courseLiveNew;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIntroduct() {
        return introduct;
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * As an int, liveStatus reads 0 when the data omits it, which counts as not started.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public List<PastCoursesBean> getPastCourses() {
        return pastCourses;
    }

    public static class CourseLiveNewBean {
        private int id;
        private String title;
        /**
         * The start date is kept as a long, while start and end times are kept as strings; nothing
         * here relates the two.
         */
        private long startDate;
        private String startTime;
        private String endTime;
        private String liveId;
        private String ccliveId;
        private String ccPlaybackId;
        private String recordRoomId;
        private String authorityUserId;
        private String teacherName;
        private String paperId;
        private int operatorCompany;
        private int redpackNotice;
        /**
         * Together with subscribeStatus, the only nested field that has a setter.
         */
        private int subscribeCount;
        private int subscribeStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getCcliveId() {
            return ccliveId;
        }

        public String getCcPlaybackId() {
            return ccPlaybackId;
        }

        public String getRecordRoomId() {
            return recordRoomId;
        }

        public String getAuthorityUserId() {
            return authorityUserId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getPaperId() {
            return paperId;
        }

        public int getOperatorCompany() {
            return operatorCompany;
        }

        public int getRedpackNotice() {
            return redpackNotice;
        }

        public int getSubscribeCount() {
            return subscribeCount;
        }

        /**
         * Stores any value unchecked, including a negative count.
         */
        public void setSubscribeCount(int subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }
    }

    public static class PastCoursesBean {
        private int id;
        private String title;
        private String startTime;
        private String endTime;
        private String teacherName;
        private String liveRoomId;
        private String videoId;
        private String videoDownId;
        /**
         * 1: the replay room is the download id.
         */
        private int videoType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoDownId() {
            return videoDownId;
        }

        /**
         * Reads 0 when the data omits the field, so only an explicit 1 takes the download-id case.
         */
        public int getVideoType() {
            return videoType;
        }
    }
}
