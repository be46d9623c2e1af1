/*
 * Holds a list of comments together with a count, and defines CommentsBean, the record for one
 * comment or reply: who wrote it, whom it answers, when, its text, praise data, pin state and the
 * video it belongs to. count and the comments list are set independently, so count is not derived
 * from the list's size and can differ from it. Both classes are Serializable, and CommentsBean is
 * also the type TSpeakEntity embeds as its top comment.
 */
package com.evdanix.wulivideo.entity;

import java.io.Serializable;
import java.util.List;

public class TSpeakRemarkEntity implements Serializable {

    private int count;

    /**
     * Null until setComments is called; getComments hands back the stored list itself, so changes
     * to it by a caller change this entity's list.
     */
    private List<CommentsBean> comments;



    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Static nested, so an instance needs no enclosing TSpeakRemarkEntity and can be built,
     * serialized or embedded in TSpeakEntity on its own.
     */
    public  static class CommentsBean implements Serializable {
        private String replyUserId;
        private String replyUserName;
        private int replyUserStatus;
        private String beReplyUserId;
        private String beReplyUserName;
        private int beReplyUserStatus;
        private int replyType;
        private long replyTime;
        private String id;
        private int praiseStatus;
        private int praiseNum;

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }
        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        private String replyContent;
        private String replyUserPicUrl;
        private String videoId;
        /**
         * The comment's own pin flag, separate from the topState held by TSpeakEntity.
         */
        private int topState;
        private String replylevelIcon;
        private String beReplylevelIcon;

        /**
         * Sets 13 of the 17 fields; videoId, topState, replylevelIcon and beReplylevelIcon keep
         * their defaults (null, 0, null, null) until their setters run. replyUserStatus and
         * beReplyUserStatus come last, not beside their user ids and names, so positional
         * arguments are easy to misplace.
         */
        public CommentsBean(String replyUserId, String replyUserName, String beReplyUserId, String beReplyUserName, int replyType, long replyTime, String id, int praiseStatus, int praiseNum, String replyContent, String replyUserPicUrl, int replyUserStatus, int beReplyUserStatus) {
            this.replyUserId = replyUserId;
            this.replyUserName = replyUserName;
            this.beReplyUserId = beReplyUserId;
            this.beReplyUserName = beReplyUserName;
            this.beReplyUserStatus = beReplyUserStatus;
            this.replyType = replyType;
            this.replyTime = replyTime;
            this.id = id;
            this.praiseStatus = praiseStatus;
            this.praiseNum = praiseNum;
            this.replyContent = replyContent;
            this.replyUserPicUrl = replyUserPicUrl;
            this.replyUserStatus = replyUserStatus;
        }

        public String getReplylevelIcon() {
            return replylevelIcon;
        }

        public void setReplylevelIcon(String replylevelIcon) {
            this.replylevelIcon = replylevelIcon;
        }

        public String getBeReplylevelIcon() {
            return beReplylevelIcon;
        }

        public void setBeReplylevelIcon(String beReplylevelIcon) {
            this.beReplylevelIcon = beReplylevelIcon;
        }



        public int getTopState() {
            return topState;
        }

        public void setTopState(int topState) {
            this.topState = topState;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getReplyUserPicUrl() {
            return replyUserPicUrl;
        }

        public void setReplyUserPicUrl(String replyUserPicUrl) {
            this.replyUserPicUrl = replyUserPicUrl;
        }


        /**
         * Declared because the 13-argument constructor removes the implicit no-argument one; it
         * leaves every field at its default.
         */
        public CommentsBean() {
        }

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBeReplyUserName() {
            // Turns a null name into the empty string so callers can display or concatenate it
            // directly; the other getters return null fields unchanged, and toString prints the
            // raw value, so it can show null.
            return beReplyUserName == null ? "" : beReplyUserName;
        }

        public void setBeReplyUserName(String beReplyUserName) {
            this.beReplyUserName = beReplyUserName;
        }

        public String getBeReplyUserId() {
            return beReplyUserId;
        }

        public void setBeReplyUserId(String beReplyUserId) {
            this.beReplyUserId = beReplyUserId;
        }

        public int getReplyUserStatus() {
            return replyUserStatus;
        }

        public void setReplyUserStatus(int replyUserStatus) {
            this.replyUserStatus = replyUserStatus;
        }

        public int getBeReplyUserStatus() {
            return beReplyUserStatus;
        }

        public void setBeReplyUserStatus(int beReplyUserStatus) {
            this.beReplyUserStatus = beReplyUserStatus;
        }

        @Override
        public String toString() {
            // Lists all 17 fields with replyContent moved to the end; String values are wrapped in
            // single quotes and null ones print as null.
            return "CommentsBean{" +
                    "replyUserId='" + replyUserId + '\'' +
                    ", replyUserName='" + replyUserName + '\'' +
                    ", replyUserStatus=" + replyUserStatus +
                    ", beReplyUserId='" + beReplyUserId + '\'' +
                    ", beReplyUserName='" + beReplyUserName + '\'' +
                    ", beReplyUserStatus=" + beReplyUserStatus +
                    ", replyType=" + replyType +
                    ", replyTime=" + replyTime +
                    ", id='" + id + '\'' +
                    ", praiseStatus=" + praiseStatus +
                    ", praiseNum=" + praiseNum +
                    ", replyUserPicUrl='" + replyUserPicUrl + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", topState=" + topState +
                    ", replylevelIcon='" + replylevelIcon + '\'' +
                    ", beReplylevelIcon='" + beReplylevelIcon + '\'' +
                    ", replyContent='" + replyContent + '\'' +
                    '}';
        }
    }
}
