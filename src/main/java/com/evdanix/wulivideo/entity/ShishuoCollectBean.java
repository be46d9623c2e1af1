/*
 * Models one collect record: the collected video's data in the nested SmallVideoBean, plus the
 * collect time, a user id and a type code. Equality and hashing look only at the part of
 * collectTime before its last space. Two records with the same such part are therefore equal
 * whatever their video or user, and a HashSet or HashMap of them keeps one entry per distinct
 * part. The copy constructor assigns the same SmallVideoBean reference, so a change made through
 * either copy's video is seen by both.
 */
package com.evdanix.wulivideo.entity;

import android.util.Log;

/**
 * 时授收藏实体类
 */

public class ShishuoCollectBean {

    private SmallVideoBean smallVideo;
    /**
     * Text whose last space separates the part that equals and hashCode use from the rest;
     * everything after that space is ignored when beans are compared.
     */
    private String collectTime;
    private int userId;
    private int type;

    /**
     * Copies collectTime, smallVideo and userId from ov, which must be non-null; smallVideo is
     * shared by reference, not duplicated.
     */
    public ShishuoCollectBean(ShishuoCollectBean ov){
        this.collectTime=ov.collectTime;
        this.smallVideo=ov.smallVideo;
        this.userId=ov.userId;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the date part of the collect time (text before the last space).
     */
    @Override
    public boolean equals(Object obj) {
        ShishuoCollectBean shishuoCollectBean = (ShishuoCollectBean) obj;
        // Logs the other bean's date part at error level on every call, before the comparison
        // runs.
        Log.e("ShishuoCollectBean","time:"+datePart(shishuoCollectBean.collectTime));
        // For collect times "X Y" and "X Z" both sides reduce to "X", so the beans are equal; both
        // collectTime values must be non-null because datePart dereferences them.
        if (datePart(collectTime).equals(datePart(shishuoCollectBean.collectTime))) {
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same date part that equals compares, so equal beans share a hash; a null
        // collectTime hashes to 0 instead of reaching datePart.
        return collectTime == null ? 0 : datePart(collectTime).hashCode();
    }

    /**
     * Cuts at the last space, not the first: "A B C" gives "A B", a string with no space comes
     * back whole, and " A" gives the empty string; time must be non-null.
     */
    private static String datePart(String time) {
        int index = time.lastIndexOf(" ");
        return index < 0 ? time : time.substring(0, index);
    }

    public String getCollectTime() {
        return collectTime;
    }

    public SmallVideoBean getSmallVideo() {
        return smallVideo;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setSmallVideo(SmallVideoBean smallVideo) {
        this.smallVideo = smallVideo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Plain mutable holder for the collected video: text content and tag, praise, share and reply
     * counters, status ints, two image strings, and an id with width and height for each of the
     * ccVideo and neteaseVideo field sets.
     */
    public static class SmallVideoBean {

        private String content;
        private String videoTag;
        private int topState;
        /**
         * An int here, while TSpeakEntity keeps its id as a String, so moving an id between the
         * two needs a parse or a format step.
         */
        private int id;
        private int collectStatus;
        private int replyShareState;
        private int praiseBase;
        private int shareBase;
        private int praiseNum;
        private int praiseStatus;
        private int shareNum;
        private int replyNum;
        private String lineOneImage;
        private String lineTwoImage;
        private String ccVideoId;
        private int ccVideoWidth;
        private int ccVideoHeight;
        private String neteaseVideoId;
        private int neteaseVideoWidth;
        private int neteaseVideoHeight;
        /**
         * Typed as Object, so readers must check and cast it; TSpeakEntity holds its same-named
         * field as TSpeakRemarkEntity.CommentsBean.
         */
        private Object topComment;

        public String getContent() {
            return content;
        }

        public int getPraiseBase() {
            return praiseBase;
        }

        public int getShareBase() {
            return shareBase;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getReplyShareState() {
            return replyShareState;
        }

        public String getVideoTag() {
            return videoTag;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public int getId() {
            return id;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getTopState() {
            return topState;
        }

        public String getLineOneImage() {
            return lineOneImage;
        }

        public String getLineTwoImage() {
            return lineTwoImage;
        }

        public String getCcVideoId() {
            return ccVideoId;
        }

        public int getCcVideoWidth() {
            return ccVideoWidth;
        }

        public String getNeteaseVideoId() {
            return neteaseVideoId;
        }

        public int getCcVideoHeight() {
            return ccVideoHeight;
        }

        public int getNeteaseVideoWidth() {
            return neteaseVideoWidth;
        }

        public int getNeteaseVideoHeight() {
            return neteaseVideoHeight;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public Object getTopComment() {
            return topComment;
        }

        public void setTopState(int topState) {
            this.topState = topState;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVideoTag(String videoTag) {
            this.videoTag = videoTag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNeteaseVideoId(String neteaseVideoId) {
            this.neteaseVideoId = neteaseVideoId;
        }

        public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public void setPraiseBase(int praiseBase) {
            this.praiseBase = praiseBase;
        }

        public void setReplyShareState(int replyShareState) {
            this.replyShareState = replyShareState;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setShareBase(int shareBase) {
            this.shareBase = shareBase;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public void setLineOneImage(String lineOneImage) {
            this.lineOneImage = lineOneImage;
        }

        public void setLineTwoImage(String lineTwoImage) {
            this.lineTwoImage = lineTwoImage;
        }

        public void setCcVideoId(String ccVideoId) {
            this.ccVideoId = ccVideoId;
        }

        public void setCcVideoWidth(int ccVideoWidth) {
            this.ccVideoWidth = ccVideoWidth;
        }

        public void setCcVideoHeight(int ccVideoHeight) {
            this.ccVideoHeight = ccVideoHeight;
        }

        public void setNeteaseVideoWidth(int neteaseVideoWidth) {
            this.neteaseVideoWidth = neteaseVideoWidth;
        }

        public void setNeteaseVideoHeight(int neteaseVideoHeight) {
            this.neteaseVideoHeight = neteaseVideoHeight;
        }

        public void setTopComment(Object topComment) {
            this.topComment = topComment;
        }
    }
}
