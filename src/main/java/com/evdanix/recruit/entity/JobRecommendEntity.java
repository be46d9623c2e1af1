/*
 * Models a recommended-jobs response in three levels. The outer object carries a total and a list
 * of push groups. Each DataBean pairs a push time with the jobs it delivered, and each JobMsgBean
 * describes one job. JobMsgBean also has two fields that no response needs to set: a feedback id
 * that starts at -1, and a link back to its group. Through getParentBean, a job taken out of its
 * group can still reach that group's push time.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of recommended jobs, grouped by the push that brought them.
 */
public class JobRecommendEntity implements Serializable {
    /**
     * Stored as given and never checked against data, so it can differ from the number of groups
     * or jobs on this page.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a long so large time values fit; an int would stop at 2147483647.
         */
        private long push_time;
        private List<JobMsgBean> job_msg;

        public long getPush_time() {
            return push_time;
        }

        public void setPush_time(long push_time) {
            this.push_time = push_time;
        }

        public List<JobMsgBean> getJob_msg() {
            return job_msg;
        }

        public void setJob_msg(List<JobMsgBean> job_msg) {
            this.job_msg = job_msg;
        }

        public static class JobMsgBean implements Serializable {
            private int id;
            private int stationId;
            private String stationName;
            private String salaryScope;
            private String logoIcon;
            private String workingLife;
            private String eduLevel;
            private String stationProvinceName;
            private String stationCityName;
            /**
             * Starts at -1 rather than 0, so a job whose feedback id was never set can be told
             * apart from one set to 0.
             */
            private int feedbackId = -1;
            /**
             * Back-reference to the group that owns this job. Nothing here fills it, so it stays
             * null until setParentBean is called. Once it is set, the group and the job point at
             * each other, so code that walks the object graph recursively must stop at this field.
             */
            private DataBean parentBean;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStationId() {
                return stationId;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getSalaryScope() {
                return salaryScope;
            }

            public void setSalaryScope(String salaryScope) {
                this.salaryScope = salaryScope;
            }

            public String getLogoIcon() {
                return logoIcon;
            }

            public void setLogoIcon(String logoIcon) {
                this.logoIcon = logoIcon;
            }

            public String getWorkingLife() {
                return workingLife;
            }

            public void setWorkingLife(String workingLife) {
                this.workingLife = workingLife;
            }

            public String getEduLevel() {
                return eduLevel;
            }

            public void setEduLevel(String eduLevel) {
                this.eduLevel = eduLevel;
            }

            public String getStationProvinceName() {
                return stationProvinceName;
            }

            public void setStationProvinceName(String stationProvinceName) {
                this.stationProvinceName = stationProvinceName;
            }

            public String getStationCityName() {
                return stationCityName;
            }

            public void setStationCityName(String stationCityName) {
                this.stationCityName = stationCityName;
            }

            public int getFeedbackId() {
                return feedbackId;
            }

            public void setFeedbackId(int feedbackId) {
                this.feedbackId = feedbackId;
            }

            public DataBean getParentBean() {
                return parentBean;
            }

            /**
             * Not mirrored: it does not add this job to the group's job_msg list, so callers keep
             * the two in step themselves.
             */
            public void setParentBean(DataBean parentBean) {
                this.parentBean = parentBean;
            }
        }
    }
}
