/*
 * Holds one entry's data as plain fields with getters and setters, and also acts as its own
 * Comparator, so a list of these entries can be sorted by subjectOrder in descending order.
 * compare reads only its two arguments, so any instance, even a new empty one, can be passed as
 * the comparator, as in Collections.sort(list, new BigMainBean()). The class is Serializable, so
 * Java serialization succeeds only if every value stored in it, including whatever object is put
 * in tag, is serializable too.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;
import java.util.Comparator;

public class BigMainBean implements Serializable,Comparator<BigMainBean> {

    private int id;
    private int state;
    private int appType;
    private int skuId;
    private String skuName;
    private int virtualSkuId;
    private String virtualSkuName;
    private String xiaoneng;
    /**
     * Typed as Object, so any value can be stored here; readers must cast it and check its real
     * type.
     */
    private Object tag;
    private int groupId;
    private int topic;
    private int categoryTeacher;
    private String categoryName;
    /**
     * This is the only field compare reads. Ints default to 0, so an entry whose order was never
     * set sorts after any positive order and before any negative one.
     */
    private int subjectOrder;
    private String coverUrl;
    private String selectedCoverUrl;
    private String skuCoverUrl;

    public String getSkuCoverUrl() {
        return skuCoverUrl;
    }

    public void setSkuCoverUrl(String skuCoverUrl) {
        this.skuCoverUrl = skuCoverUrl;
    }

    public String getSelectedCoverUrl() {
        return selectedCoverUrl;
    }

    public void setSelectedCoverUrl(String selectedCoverUrl) {
        this.selectedCoverUrl = selectedCoverUrl;
    }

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

    public int getCategoryTeacher() {
        return categoryTeacher;
    }

    public void setCategoryTeacher(int categoryTeacher) {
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

    /**
     * Changing this after a list was sorted does not move the entry; the list must be sorted
     * again.
     */
    public void setSubjectOrder(int subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    // Orders by subjectOrder, highest first.
    @Override
    public int compare(BigMainBean o1, BigMainBean o2) {
        // For orders 5 and 2 this returns -1, so 5 comes first. Equal orders return 0, and a
        // stable sort such as Collections.sort leaves those entries in their input order.
        // Comparing with > and < instead of subtracting keeps the sign right even for extreme
        // values such as Integer.MIN_VALUE.
        return o1.subjectOrder>o2.subjectOrder?-1:(o1.subjectOrder<o2.subjectOrder?1:0);
    }
}
