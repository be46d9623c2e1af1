/*
 * Maps one row of the UserVideoInfo table through ORMLite, bundling user and course identifiers
 * with the permission, display, VIP and caching switches that go with them. It also implements
 * Serializable, so a whole instance can be written and read back with Java object serialization.
 * Only id is the primary key; userId, skuId and courseId are plain columns that may repeat across
 * rows. ORMLite persists the public fields themselves, so the accessor names do not affect the
 * columns.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 用户信息表
 */
@DatabaseTable(tableName = "UserVideoInfo")
public class UserVideoInfo implements Serializable {
    //这个id控制唯一性
    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public int userId;
    @DatabaseField
    public int skuId;
    @DatabaseField
    public int dicCodeId;
    @DatabaseField
    public int courseId;
    @DatabaseField
    public String broadCastAction; //刷新视频列表的广播
    /**
     * isVipCourse is an int rather than a boolean, and getIsVipCourse and isVipCourse both return
     * it unchanged.
     */
    @DatabaseField
    public int isVipCourse;//是否是vip
    /**
     * The field name itself starts with is, so ORMLite stores it in a column called
     * isAllowDownload, and its setter is setIsAllowDownload.
     */
    @DatabaseField
    public boolean isAllowDownload;//是否支持下载 --->(权限)
    @DatabaseField
    public boolean showChapterName;//是否显示播放列表界面的章节--->(开关)
    @DatabaseField
    public boolean loginOfDownload;//下载是否跳转登录--->(开关)
    @DatabaseField
    public int isToListActivity;//是否是跳转列表页面--->(产品)
    @DatabaseField
    public boolean vipUser;//是否是vip用户--->(产品)
    @DatabaseField
    public boolean allowAutoCache;//是否允许自动缓存
    @DatabaseField
    public boolean allow234GCache;//是否允许使用234g网络缓存
    /**
     * Defaults to 0 on a new object, like every unset int here, so zero is stored when nothing
     * assigns it.
     */
    @DatabaseField
    public int cachePosition;//自动缓存的时候从哪里开始计数
    ///////////////////////////////////////////////
    @DatabaseField()
    public boolean checkvip;//是否vip

    @DatabaseField()
    public boolean deleteShare;

    @DatabaseField()
    public boolean deleteXiaoNeng;

    @DatabaseField()
    public boolean deleteBaoban;

    public boolean isCheckvip() {
        return checkvip;
    }

    public void setCheckvip(boolean checkvip) {
        this.checkvip = checkvip;
    }

    public boolean isDeleteShare() {
        return deleteShare;
    }

    public void setDeleteShare(boolean deleteShare) {
        this.deleteShare = deleteShare;
    }

    public boolean isDeleteXiaoNeng() {
        return deleteXiaoNeng;
    }

    public void setDeleteXiaoNeng(boolean deleteXiaoNeng) {
        this.deleteXiaoNeng = deleteXiaoNeng;
    }

    public boolean isDeleteBaoban() {
        return deleteBaoban;
    }

    public void setDeleteBaoban(boolean deleteBaoban) {
        this.deleteBaoban = deleteBaoban;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIsVipCourse() {
        return isVipCourse;
    }

    /**
     * Returns the same int as getIsVipCourse; the is prefix does not make it a boolean getter.
     */
    public int isVipCourse() {
        return isVipCourse;
    }

    public void setIsVipCourse(int isVipCourse) {
        this.isVipCourse = isVipCourse;
    }

    public boolean isAllowDownload() {
        return isAllowDownload;
    }

    public void setIsAllowDownload(boolean isAllowDownload) {
        this.isAllowDownload = isAllowDownload;
    }

    public boolean isShowChapterName() {
        return showChapterName;
    }

    public void setShowChapterName(boolean showChapterName) {
        this.showChapterName = showChapterName;
    }

    public boolean isLoginOfDownload() {
        return loginOfDownload;
    }

    public void setLoginOfDownload(boolean loginOfDownload) {
        this.loginOfDownload = loginOfDownload;
    }

    public int getIsToListActivity() {
        return isToListActivity;
    }

    public void setIsToListActivity(int isToListActivity) {
        this.isToListActivity = isToListActivity;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getDicCodeId() {
        return dicCodeId;
    }

    public void setDicCodeId(int dicCodeId) {
        this.dicCodeId = dicCodeId;
    }

    public String getBroadCastAction() {
        return broadCastAction;
    }

    public void setBroadCastAction(String broadCastAction) {
        this.broadCastAction = broadCastAction;
    }

    public boolean isAllowAutoCache() {
        return allowAutoCache;
    }

    public void setAllowAutoCache(boolean allowAutoCache) {
        this.allowAutoCache = allowAutoCache;
    }

    public boolean isAllow234GCache() {
        return allow234GCache;
    }

    public void setAllow234GCache(boolean allow234GCache) {
        this.allow234GCache = allow234GCache;
    }

    public int getCachePosition() {
        return cachePosition;
    }

    /**
     * Stores the value as given, with no range check in this class.
     */
    public void setCachePosition(int cachePosition) {
        this.cachePosition = cachePosition;
    }


}
