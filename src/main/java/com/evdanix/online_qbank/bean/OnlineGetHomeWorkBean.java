/*
 * Holds state, stateInfo and, unlike the single-object envelopes beside it, a list of results.
 * Each HomeWorkSubjectResInfo in that list pairs one OnlineHomeWorkSubject with the OnlineCurse
 * rows grouped under it.
 */
package com.evdanix.online_qbank.bean;

import java.util.List;

public class OnlineGetHomeWorkBean {

    private int state;
    private String stateInfo;

    private List<HomeWorkSubjectResInfo> resInfo;

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setResInfo(List<HomeWorkSubjectResInfo> resInfo) {
        this.resInfo = resInfo;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public List<HomeWorkSubjectResInfo> getResInfo() {
        return resInfo;
    }

    /**
     * Groups a homework_subject row with its course_list rows. Both entity classes carry xUtils
     * table mappings, so each part can be saved to its own table.
     */
    public static class HomeWorkSubjectResInfo {

        private OnlineHomeWorkSubject homework_subject;

        private List<OnlineCurse> course_list;

        public OnlineHomeWorkSubject getHomework_subject() {
            return homework_subject;
        }

        public void setHomework_subject(OnlineHomeWorkSubject homework_subject) {
            this.homework_subject = homework_subject;
        }

        public List<OnlineCurse> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<OnlineCurse> course_list) {
            this.course_list = course_list;
        }
    }
}
