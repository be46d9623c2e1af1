/*
 * Holds one entry's data as plain fields with getters and setters, and doubles as its own
 * Comparator for sorting by subjectOrder in descending order. It shares BigMainBean's fields,
 * except that categoryTeacher is an Object here, and adds two String fields. compare reads only
 * its two arguments, so any instance, such as new NewMainBean(), can be handed to a sort as the
 * comparator. Being Serializable, it can be written with Java serialization only if the objects
 * held in tag and categoryTeacher are serializable too.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;
import java.util.Comparator;

public class NewMainBean implements Serializable,Comparator<NewMainBean> {

    private int id;
    private int state;
    private int appType;
    private int skuId;
    private String skuName;
    private int virtualSkuId;
    private String virtualSkuName;
    private String xiaoneng;
    private Object tag;
    private int groupId;
    private int topic;
    /**
     * Typed Object here, unlike the int in BigMainBean, so code that copies values between the two
     * must convert it. An unset value here is null rather than 0.
     */
    private Object categoryTeacher;
    private String categoryName;
    /**
     * This is the only field compare reads. When unset it is 0, so the entry sorts after every
     * positive order.
     */
    private int subjectOrder;
    private String coverUrl;
    private String selectedCoverUrl;
    /**
     * These two Strings have no matching field in BigMainBean.
     */
    private String tiSubjectInterview;
    private String tiSubjectWritten;
    private String skuCoverUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getVirtualSkuId() {
        return virtualSkuId;
    }

    public void setVirtualSkuId(int virtualSkuId) {
        this.virtualSkuId = virtualSkuId;
    }

    public String getVirtualSkuName() {
        return virtualSkuName;
    }

    public void setVirtualSkuName(String virtualSkuName) {
        this.virtualSkuName = virtualSkuName;
    }

    public String getXiaoneng() {
        return xiaoneng;
    }

    public void setXiaoneng(String xiaoneng) {
        this.xiaoneng = xiaoneng;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public Object getCategoryTeacher() {
        return categoryTeacher;
    }

    public void setCategoryTeacher(Object categoryTeacher) {
        this.categoryTeacher = categoryTeacher;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(int subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSelectedCoverUrl() {
        return selectedCoverUrl;
    }

    public void setSelectedCoverUrl(String selectedCoverUrl) {
        this.selectedCoverUrl = selectedCoverUrl;
    }

    public String getTiSubjectInterview() {
        return tiSubjectInterview;
    }

    public void setTiSubjectInterview(String tiSubjectInterview) {
        this.tiSubjectInterview = tiSubjectInterview;
    }

    public String getTiSubjectWritten() {
        return tiSubjectWritten;
    }

    public void setTiSubjectWritten(String tiSubjectWritten) {
        this.tiSubjectWritten = tiSubjectWritten;
    }

    public String getSkuCoverUrl() {
        return skuCoverUrl;
    }

    public void setSkuCoverUrl(String skuCoverUrl) {
        this.skuCoverUrl = skuCoverUrl;
    }

    @Override
    public String toString() {
        // Lists all nineteen fields in declaration order. Strings are wrapped in single quotes, so
        // a null one prints as 'null', and Object fields print through their own toString.
        return "NewMainBean{" +
                "id=" + id +
                ", state=" + state +
                ", appType=" + appType +
                ", skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", virtualSkuId=" + virtualSkuId +
                ", virtualSkuName='" + virtualSkuName + '\'' +
                ", xiaoneng='" + xiaoneng + '\'' +
                ", tag=" + tag +
                ", groupId=" + groupId +
                ", topic=" + topic +
                ", categoryTeacher=" + categoryTeacher +
                ", categoryName='" + categoryName + '\'' +
                ", subjectOrder=" + subjectOrder +
                ", coverUrl='" + coverUrl + '\'' +
                ", selectedCoverUrl='" + selectedCoverUrl + '\'' +
                ", tiSubjectInterview='" + tiSubjectInterview + '\'' +
                ", tiSubjectWritten='" + tiSubjectWritten + '\'' +
                ", skuCoverUrl='" + skuCoverUrl + '\'' +
                '}';
    }

    // Orders by subjectOrder, highest first.
    @Override
    public int compare(NewMainBean o1, NewMainBean o2) {
        // With orders 3, 7 and 3, a sort gives 7, 3, 3. The tied entries return 0 and keep their
        // input order under a stable sort. Using > and < avoids the overflow that subtracting two
        // ints could cause.
        return o1.subjectOrder>o2.subjectOrder?-1:(o1.subjectOrder<o2.subjectOrder?1:0);
    }



}
