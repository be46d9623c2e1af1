/*
 * Holds one reply as plain mutable data: the reply's own id, text and times, its author and the
 * user it is aimed at, the topic it sits under, and image data. Each field has a getter and setter
 * that store and return values unchanged, with no checks; ints stay 0 and references stay null
 * until set. toString prints every field for logging.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

/**
 * Marked as an AndroidAnnotations bean, so instances can also come from
 * PersonReplyBean_.getInstance_.
 */
@EBean
public class PersonReplyBean {
    private int id;//回复的id
    private int topicId;
    private String topicContent;
    /**
     * replyUserId/replyUserName and forUserId/forUserName are independent pairs; nothing keeps an
     * id in step with its name, so callers must set both.
     */
    private int replyUserId;
    private String replyUserName;
    /**
     * replyTime and fullReplyTime are separate raw strings; setting one does not update the other.
     */
    private String replyTime;
    private String replyContent;//回复的内容
    private int forUserId;
    private String forUserName;
    private int groupId;
    private String fullReplyTime;
    /**
     * imagelists is a list, while topicImgs below is a single String; the class converts between
     * them in neither direction.
     */
    private ArrayList<String> imagelists;
    private String userPicUrl;
    private int userVip;
    /**
     * user and forUser are plain strings kept apart from the id and name fields above.
     */
    private String user;

    private String forUser;
    private String topicImgs;

    public int getId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getForUserId() {
        return forUserId;
    }

    public String getForUserName() {
        return forUserName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getFullReplyTime() {
        return fullReplyTime;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public int getUserVip() {
        return userVip;
    }

    public String getUser() {
        return user;
    }

    public String getForUser() {
        return forUser;
    }

    public String getTopicImgs() {
        return topicImgs;
    }

    /**
     * Returns the stored list itself, which is null until setImagelists is called, so changes made
     * through it alter this reply.
     */
    public ArrayList<String> getImagelists() {
        return imagelists;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setForUserId(int forUserId) {
        this.forUserId = forUserId;
    }

    public void setForUserName(String forUserName) {
        this.forUserName = forUserName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setFullReplyTime(String fullReplyTime) {
        this.fullReplyTime = fullReplyTime;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setForUser(String forUser) {
        this.forUser = forUser;
    }

    public void setTopicImgs(String topicImgs) {
        this.topicImgs = topicImgs;
    }

    public void setImagelists(ArrayList<String> imagelists) {
        this.imagelists = imagelists;
    }

    @Override
    public String toString() {
        // userVip is printed inside quotes even though it is an int, so a value of 1 appears as
        // userVip='1'. Null strings print as 'null', and imagelists prints unquoted as [..].
        return "PersonReplyBean{" +
                "id=" + id +
                ", topicId=" + topicId +
                ", topicContent='" + topicContent + '\'' +
                ", replyUserId=" + replyUserId +
                ", replyUserName='" + replyUserName + '\'' +
                ", replyTime='" + replyTime + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", forUserId=" + forUserId +
                ", forUserName='" + forUserName + '\'' +
                ", groupId=" + groupId +
                ", fullReplyTime='" + fullReplyTime + '\'' +
                ", userPicUrl='" + userPicUrl + '\'' +
                ", userVip='" + userVip + '\'' +
                ", user='" + user + '\'' +
                ", forUser='" + forUser + '\'' +
                ", topicImgs='" + topicImgs + '\'' +
                ", imagelists=" + imagelists +
                '}';
    }
}
