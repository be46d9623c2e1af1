/*
 * Holds one post as plain mutable data: its text, author, counters, int flags, location and
 * several string lists, plus a nested ReplyUser type for users listed under it. Each field has a
 * plain getter and setter that neither copy nor check, so ints stay 0 and references stay null
 * until set, and values come back exactly as stored. List getters hand back the stored list object
 * itself, so changes made through it change the bean. toString renders most fields for logging but
 * leaves out vip and replyUsers.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Marked as an AndroidAnnotations bean, so instances can also be created through the
 * PersonPostBean_ subclass and its getInstance_ factory.
 */
@EBean
public class PersonPostBean {

    private int id;
    private int groupId;
    private String title;
    private int categoryId;
    private String content;
    private int userId;
    private String userName;
    private String userImage;
    private int vip;
    private int viewNum;//浏览数
    /**
     * date and fullTime are kept as raw strings; nothing here parses, formats or compares them.
     */
    private String date;
    private String fullTime;
    /**
     * audioSecond is a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String audio;
    private String audioSecond;
    private int replyNum;
    private int upNum;//点赞的个数
    private int upYet;//是否对它进行了点赞
    /**
     * top, light and the is* fields below are ints rather than booleans, so any integer value can
     * be stored and read back unchanged.
     */
    private int top;
    private int collectCount;
    private int isCollect;
    private int light;
    private int isBangzhu;
    private int isTeacher;
    private String groupName;
    private String province;
    private String city;
    private int isClass;
    private int replyType;
    private int paperId;
    /**
     * images and imagelists are separate lists; setting or changing one leaves the other
     * untouched.
     */
    private ArrayList<String> images;
    private ArrayList<String> imagelists;
    /**
     * Has no access modifier, so code in this package can read or replace it directly without
     * going through setReplyUsers.
     */
    List<ReplyUser> replyUsers;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ReplyUser> getReplyUsers() {
        return replyUsers;
    }

    public void setReplyUsers(List<ReplyUser> replyUsers) {
        this.replyUsers = replyUsers;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up
     * through getImages and toString.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * A non-static inner class, so a ReplyUser can only be created from an enclosing
     * PersonPostBean (bean.new ReplyUser()) and keeps a reference to that bean. Its three fields
     * are package-private and default to 0 and null.
     */
    public class ReplyUser {
        int userId;
        String userName;
        String userImg;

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

        @Override
        public String toString() {
            // Quotes the two string fields, so a null name prints as userName='null'.
            return "replyUser{" +
                    "userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", userImg='" + userImg + '\'' +
                    '}';
        }
    }

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getVip() {
        return vip;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getDate() {
        return date;
    }

    public String getFullTime() {
        return fullTime;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudioSecond() {
        return audioSecond;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getUpNum() {
        return upNum;
    }

    public int getUpYet() {
        return upYet;
    }

    public int getTop() {
        return top;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getLight() {
        return light;
    }

    public int getIsBangzhu() {
        return isBangzhu;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getIsClass() {
        return isClass;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getPaperId() {
        return paperId;
    }

    public ArrayList<String> getUsers() {
        return users;
    }

    public ArrayList<String> getReplays() {
        return replays;
    }

    /**
     * Declared after the getters that read them; users and replays stay null until setUsers or
     * setReplays is called, and toString then prints them as null.
     */
    private ArrayList<String> users;
    private ArrayList<String> replays;

    /**
     * Returns the stored imagelists reference, which is null until setImagelists is called.
     */
    public ArrayList<String> getImagelists() {
        return imagelists;
    }

    public void setImagelists(ArrayList<String> imagelists) {
        this.imagelists = imagelists;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioSecond(String audioSecond) {
        this.audioSecond = audioSecond;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setUpYet(int upYet) {
        this.upYet = upYet;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setIsBangzhu(int isBangzhu) {
        this.isBangzhu = isBangzhu;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsClass(int isClass) {
        this.isClass = isClass;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setUsers(ArrayList<String> users) {
        this.users = users;
    }

    public void setReplays(ArrayList<String> replays) {
        this.replays = replays;
    }

    @Override
    public String toString() {
        // String fields and images are wrapped in quotes, but users, replays and imagelists are
        // not. For example, images holding a.jpg and b.jpg prints images='[a.jpg, b.jpg]', while
        // the same list in imagelists prints imagelists=[a.jpg, b.jpg].
        return "PersonPostBean{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", title='" + title + '\'' +
                ", categoryId=" + categoryId +
                ", content='" + content + '\'' +
                ", images='" + images + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", viewNum=" + viewNum +
                ", date='" + date + '\'' +
                ", fullTime='" + fullTime + '\'' +
                ", audio='" + audio + '\'' +
                ", audioSecond='" + audioSecond + '\'' +
                ", replyNum=" + replyNum +
                ", upNum=" + upNum +
                ", upYet=" + upYet +
                ", top=" + top +
                ", collectCount=" + collectCount +
                ", isCollect=" + isCollect +
                ", light=" + light +
                ", isBangzhu=" + isBangzhu +
                ", isTeacher=" + isTeacher +
                ", groupName='" + groupName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", isClass=" + isClass +
                ", replyType=" + replyType +
                ", paperId=" + paperId +
                ", users=" + users +
                ", replays=" + replays +
                ", imagelists=" + imagelists +
                '}';
    }
}
