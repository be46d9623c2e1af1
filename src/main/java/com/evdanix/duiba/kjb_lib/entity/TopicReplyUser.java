package com.evdanix.duiba.kjb_lib.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * A user who replied to a topic of a local list, shown as a head picture under the topic.
 * rid is the row's own generated key; the topic is found by replyTopicId with its list.
 */
@Table(name = "TopicReplyUser")
public class TopicReplyUser implements Serializable {
    @Id(column = "rid")
    private int rid;
    private int userId;
    private String userName;
    private String userImg;
    private int replyTopicId;
    private int localType;
    private int localCategoryId;
    private int groupId;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getReplyTopicId() {
        return replyTopicId;
    }

    public void setReplyTopicId(int replyTopicId) {
        this.replyTopicId = replyTopicId;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getLocalCategoryId() {
        return localCategoryId;
    }

    public void setLocalCategoryId(int localCategoryId) {
        this.localCategoryId = localCategoryId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
