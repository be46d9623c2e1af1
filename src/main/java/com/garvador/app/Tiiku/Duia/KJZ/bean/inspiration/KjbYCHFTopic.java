/*
 * Holds one topic record (title, content, images, audio, author, counters and flags) and maps it
 * onto the KjbYCHFTopic table through xUtils @Table and @Column annotations. Nearly every member
 * is a plain getter or setter over one field. The exception is getUsername, which builds a display
 * name when none is stored. Because the class is Serializable, a whole topic can be passed as one
 * value, with the limits noted on the banner field.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.entity.Banner;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;

import java.io.Serializable;
import java.util.List;

@Table(name = "KjbYCHFTopic")
public class KjbYCHFTopic implements Serializable {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    @Column(column = "title")
    private String title;

    @Column(column = "content")
    private String content;

    /**
     * Both images (a list) and imagesArray (a string) are mapped columns, and nothing in this
     * class keeps them in step, so setting one leaves the other as it was.
     */
    @Column(column = "images")
    private List<String> images;

    @Column(column = "imagesArray")
    private String imagesArray;


    @Column(column = "userId")
    private int userId;

    @Column(column = "username")
    private String username;//userName,如果为空，则为用户id的转换值


    @Column(column = "userImage")
    private String userImage;

    @Column(column = "date")
    private String date;

    @Column(column = "audio")
    private String audio;

    @Column(column = "audioSecond")
    private String audioSecond;// 秒数



    @Column(column = "replyNum")
    private int replyNum; // 回复总数

    @Column(column = "upNum")
    private int upNum; //点赞人数

    @Column(column = "upYet")
    private int upYet; //当前用户是否点赞

    @Column(column = "categoryId")
    private int categoryId;

    @Column(column = "top")
    private int top;



    @Column(column = "collectCount")
    private int collectCount;

    @Column(column = "isCollect")
    private int isCollect; //当前用户是否收藏

    @Column(column = "vip")
    private int vip;

    @Column(column = "light")
    private int light;


    @Column(column = "fullTime")
    private String fullTime; //完整日期

    @Column(column = "viewNum")
    private int viewNum;

    @Column(column = "isTeacher")
    private int isTeacher;
    @Column(column = "isBangzhu")
    private int isBangzhu;

    @Column(column = "paperId")
    private int paperId;

    @Column(column = "replyType")
    private int replyType;

    @Column(column = "groupName")
    private String groupName;//话题名

    @Column(column = "topicType")
    private int topicType;

    private List<String> imageList;

    @Column(column = "sortNum")//排序
    private int sortNum;

    @Column(column = "groupId")//主题ID
    private int groupId;

    @Column(column = "type")
    private int type;

    /**
     * The class is Serializable and this field is not transient, so Java serialization of a topic
     * succeeds only if the Banner value held here is serializable or null; the same holds for the
     * elements of the list fields.
     */
    private Banner banner;

    @Column(column = "isImageSave")
    private boolean isImageSave;//是否为图片保存的对象

    @Column(column = "localType")
    private int localType;

    @Column(column = "localCategoryId")
    private int localCategoryId;

    public boolean isImageSave() {
        return isImageSave;
    }
    public void setIsImageSave(boolean isImageSave) {
        this.isImageSave = isImageSave;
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


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Falls back in three steps. A stored name that is neither null nor empty (TextUtils.isEmpty)
     * is returned as is; otherwise a non-zero userId is passed to AppUtils.transformCode;
     * otherwise the fixed string "120443" is returned. For example, username "" with userId 0
     * gives "120443", while username null with userId 7 gives transformCode(7). The field itself
     * is never written here, so after setUsername(null) every later call still falls back.
     */
    public String getUsername() {
        if (!TextUtils.isEmpty(username)){
            return username;
        }else{
            if (getUserId() != 0){
                return AppUtils.transformCode(getUserId());
            }else{
                return "120443";
            }
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudioSecond() {
        return audioSecond;
    }

    public void setAudioSecond(String audioSecond) {
        this.audioSecond = audioSecond;
    }



    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public int getUpYet() {
        return upYet;
    }

    public void setUpYet(int upYet) {
        this.upYet = upYet;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public int getIsBangzhu() {
        return isBangzhu;
    }

    public void setIsBangzhu(int isBangzhu) {
        this.isBangzhu = isBangzhu;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getImagesArray() {
        return imagesArray;
    }

    public void setImagesArray(String imagesArray) {
        this.imagesArray = imagesArray;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
