/*
 * Maps one row of the KjbLibInitInfo SQLite table through xUtils annotations, with each field
 * bound to a column of the same name. It groups per-user and per-app setup values: ids, two
 * push-alias flags, an API environment string, group and SKU lists kept as text, theme colors and
 * a service-type flag. Every accessor reads or writes its field directly, with no validation or
 * derived values.
 */
package com.evdanix.duiba.kjb_lib.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "KjbLibInitInfo")
public class KjbLibInitInfo implements Serializable {
    @Column(column = "id")
    private int id;
    @Column(column = "userId")
    private int userId;
    @Column(column = "skuId")
    private int skuId;
    @Column(column = "appType")
    private int appType;
    @Column(column = "isBindJpushAlias")
    private boolean isBindJpushAlias;
    /**
     * This is the only field with an initializer. A new instance therefore starts with
     * isBindJpushAlias false and this flag true, and it stays that way until setAllowJpushAlias
     * changes it.
     */
    @Column(column = "isAllowJpushAlias")
    private boolean isAllowJpushAlias = true;//默认为true，不排斥极光推送
    @Column(column = "apiEnv")
    private String apiEnv;
    @Column(column = "groupId")
    private int groupId;//群id
    /**
     * The ids are held in one String column rather than a list. Whatever separator joins them is
     * decided by the code that writes the value, and the code that splits it must use the same
     * one.
     */
    @Column(column = "groupIds")
    private String groupIds;//vip帮助的群组ids
    /**
     * Stored as a single text value, in the same way as groupIds.
     */
    @Column(column = "vipSkus")
    private String vipSkus;
    /**
     * The colors are plain ints with no range check, and each value is stored exactly as given.
     */
    @Column(column = "mainColor")
    private int mainColor;
    @Column(column = "mainColorTvColor")
    private int mainColorTvColor;
    /********************SlidingTabStrip导航条颜色*******************/
    @Column(column = "pagerSlidingTabStripSelectColor")
    private int pagerSlidingTabStripSelectColor;
    /****************************服务类型***************************/
    @Column(column = "isNeedXiaoNeng")
    private int isNeedXiaoNeng;//是否需要接入小能
    @Column(column = "userName")
    private String userName;
    @Column(column = "userImgUrl")
    private String userImgUrl;

    /**
     * An int flag rather than a boolean, so callers compare it as a number; this class gives no
     * meaning to any particular value.
     */
    public int getIsNeedXiaoNeng() {
        return isNeedXiaoNeng;
    }

    public void setIsNeedXiaoNeng(int isNeedXiaoNeng) {
        this.isNeedXiaoNeng = isNeedXiaoNeng;
    }

    public int getPagerSlidingTabStripSelectColor() {
        return pagerSlidingTabStripSelectColor;
    }

    public void setPagerSlidingTabStripSelectColor(int pagerSlidingTabStripSelectColor) {
        this.pagerSlidingTabStripSelectColor = pagerSlidingTabStripSelectColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getApiEnv() {
        return apiEnv;
    }

    public void setApiEnv(String apiEnv) {
        this.apiEnv = apiEnv;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMainColor() {
        return mainColor;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public int getMainColorTvColor() {
        return mainColorTvColor;
    }

    public void setMainColorTvColor(int mainColorTvColor) {
        this.mainColorTvColor = mainColorTvColor;
    }

    public boolean isBindJpushAlias() {
        return isBindJpushAlias;
    }

    /**
     * The setter drops the "is" prefix of the field name, so this property's accessor pair is
     * isBindJpushAlias and setBindJpushAlias.
     */
    public void setBindJpushAlias(boolean isBindJpushAlias) {
        this.isBindJpushAlias = isBindJpushAlias;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getVipSkus() {
        return vipSkus;
    }

    public void setVipSkus(String vipSkus) {
        this.vipSkus = vipSkus;
    }

    public boolean isAllowJpushAlias() {
        return isAllowJpushAlias;
    }

    /**
     * Changing this flag does not touch isBindJpushAlias; the two flags are independent in this
     * class.
     */
    public void setAllowJpushAlias(boolean isAllowJpushAlias) {
        this.isAllowJpushAlias = isAllowJpushAlias;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
