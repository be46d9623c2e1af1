/*
 * Plain data holder for one forum topic, with a getter and setter per field and no logic. xUtils
 * maps it to a table by its annotations, and Serializable lets it ride in a Bundle or Intent. The
 * server's counts, flags and texts sit beside the local keys that pick which stored list the row
 * belongs to.
 */
package com.evdanix.duiba.kjb_lib.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;
import java.util.List;

/**
 * A topic of the kjb forum, kept in table Topic2 (DbHelper.createTopicTableSql) under its local list
 * (localType, localCategoryId, groupId). A banner topic (topicType) carries its banner, and each topic
 * the users who replied; those two are kept in their own tables.
 */
@Table(name = "Topic2")
public class Topic implements Serializable {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    /**
     * isTeacher and the other is-prefixed fields are ints, not booleans. Nothing here restricts
     * them to 0 and 1, and an unset one reads 0.
     */
    private int isTeacher;
    /**
     * collectCount, viewNum, replyNum and upNum are counts kept exactly as given. No setter here
     * changes any other field, so these counts do not follow the lists or flags.
     */
    private int collectCount;
    private String groupName;
    private String userImage;
    /**
     * This is one of the three local-list keys, with localType and groupId. It is separate from
     * categoryId, and nothing here copies one into the other, so a caller must set both.
     */
    private int localCategoryId;
    /**
     * A single string holds all of the topic's images. This class neither splits nor checks it, so
     * its format is whatever the writer stored.
     */
    private String imagesArray;
    private int viewNum;
    private int isCollect;
    /**
     * date and fullTime are independent strings. Neither is parsed here or derived from the other.
     */
    private String date;
    private int sortNum;
    /**
     * replyNum is not tied to replyUsers. After setReplyUsers with a list of 3, replyNum still
     * returns whatever was set before, for example 12.
     */
    private int replyNum;
    private int vip;
    private String title;
    private String username;
    /**
     * topicType is a bare int code. The banner field changes only through setBanner, so getBanner
     * returns null for any topic whose banner was never set, whatever topicType says.
     */
    private int topicType;
    private int userId;
    private int localType;
    private int light;
    private int top;
    private String fullTime;
    private int upYet;
    private int upNum;
    private int replyType;
    private int paperId;
    private String audio;
    private int categoryId;
    private String content;
    /**
     * groupId is also a local-list key, while groupName is only text. Nothing keeps the name in
     * step with the id.
     */
    private int groupId;
    private int isBangzhu;
    /**
     * audioSecond is an int here while audio is a String, and MyReply keeps its length as a
     * String, so copying a length across needs a conversion.
     */
    private int audioSecond;
    private int isClass;
    private String categoryName;
    private Banner banner;
    private List<TopicReplyUser> replyUsers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getLocalCategoryId() {
        return localCategoryId;
    }

    public void setLocalCategoryId(int localCategoryId) {
        this.localCategoryId = localCategoryId;
    }

    public String getImagesArray() {
        return imagesArray;
    }

    public void setImagesArray(String imagesArray) {
        this.imagesArray = imagesArray;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public int getUpYet() {
        return upYet;
    }

    public void setUpYet(int upYet) {
        this.upYet = upYet;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsBangzhu() {
        return isBangzhu;
    }

    public void setIsBangzhu(int isBangzhu) {
        this.isBangzhu = isBangzhu;
    }

    public int getAudioSecond() {
        return audioSecond;
    }

    public void setAudioSecond(int audioSecond) {
        this.audioSecond = audioSecond;
    }

    public int getIsClass() {
        return isClass;
    }

    public void setIsClass(int isClass) {
        this.isClass = isClass;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public List<TopicReplyUser> getReplyUsers() {
        return replyUsers;
    }

    /**
     * The setter stores the list reference itself, not a copy. Adding to that list later also
     * changes what getReplyUsers returns, and the field stays null until set.
     */
    public void setReplyUsers(List<TopicReplyUser> replyUsers) {
        this.replyUsers = replyUsers;
    }
}
