/*
 * Maps one row of the MyCollect SQLite table through xUtils annotations, with each field bound to
 * a column of the same name. A row holds an entry's title, content, audio, images, author details,
 * counters and several int flags. The fields are the same as in MyTopic, but these rows go to a
 * separate table. Accessors read and write fields directly, except getUserName, which builds a
 * fallback from userId when no name was stored.
 */
package com.evdanix.duiba.kjb_lib.entity;

import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table(name = "MyCollect")
public class MyCollect implements Serializable {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "userId")
    private int userId;
    @Column(column = "title")
    private String title;
    /**
     * This field may be left null or empty; in that case getUserName returns a value built from
     * userId instead.
     */
    @Column(column = "userName")
    private String userName;
    @Column(column = "replyNum")
    private int replyNum;
    @Column(column = "content")
    private String content;
    @Column(column = "audio")
    private String audio;
    /**
     * The length is kept as text rather than a number, so any arithmetic on it needs parsing by
     * the caller.
     */
    @Column(column = "audioSecond")
    private String audioSecond;
    /**
     * date and fullTime are both plain text; no parsing or format check happens here.
     */
    @Column(column = "date")
    private String date;
    @Column(column = "viewNum")
    private int viewNum;
    /**
     * isTeacher, isBangzhu, top, light, upYet and isCollect are ints, not booleans, and this class
     * attaches no meaning to their values.
     */
    @Column(column = "isTeacher")
    private int isTeacher;
    @Column(column = "isBangzhu")
    private int isBangzhu;
    @Column(column = "upNum")
    private int upNum;
    @Column(column = "vip")
    private int vip;
    @Column(column = "userImage")
    private String userImage;
    @Column(column = "categoryId")
    private int categoryId;
    @Column(column = "top")
    private int top;
    @Column(column = "light")
    private int light;
    /**
     * This field is independent of images: setting one never updates the other, so both must be
     * filled if both are read.
     */
    @Column(column = "imageList")
    private String imageList;
    @Column(column = "upYet")
    private int upYet;
    @Column(column = "collectCount")
    private int collectCount;
    @Column(column = "groupName")
    private String groupName;
    @Column(column = "sortNums")
    private int sortNums;
    @Column(column = "replyType")
    private int replyType;
    @Column(column = "fullTime")
    private String fullTime;
    @Column(column = "isCollect")
    private int isCollect;
    /**
     * A List field mapped to a column. The getter and setter pass the same list reference, so
     * later changes to that list show up through this object.
     */
    @Column(column = "images")
    private List<String> images;

    public int getSortNums() {
        return sortNums;
    }

    public void setSortNums(int sortNums) {
        this.sortNums = sortNums;
    }

    public int getIsBangzhu() {
        return isBangzhu;
    }

    public void setIsBangzhu(int isBangzhu) {
        this.isBangzhu = isBangzhu;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case returns
     * KjbHelper.encodeId(getUserId()). The substitute is computed on every call and is never
     * written back into userName.
     */
    public String getUserName() {
        return TextUtils.isEmpty(userName) ? KjbHelper.encodeId(getUserId()) : userName;
    }

    /**
     * Passing null or "" here does not leave the name blank, because getUserName then falls back
     * to the value built from userId.
     */
    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getAudioSecond() {
        return audioSecond;
    }

    public void setAudioSecond(String audioSecond) {
        this.audioSecond = audioSecond;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getUpYet() {
        return upYet;
    }

    public void setUpYet(int upYet) {
        this.upYet = upYet;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    /**
     * Returns the stored reference itself, which is null if setImages was never called.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Returns the raw text form; nothing here converts it to or from the images list.
     */
    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
